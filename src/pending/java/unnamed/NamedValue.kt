package unnamed

/**
 * name is always present, while value may be null.
 */
class NamedValue(val name: String, val value: String?)
