package unnamed

// Written from its callers: ObjectFactory case 1 makes one (ActivitySettingsHolder.settings04
// holds it lazily; nothing reads it). No file of the first commit holds it.
class DefaultEntry
