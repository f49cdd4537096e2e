// Written from its callers: ShareKeyBottomSheet, which builds two of them (no arguments) and reads
// no member of them. Other pending files use the name for other holders (NullStateHolder,
// SwitchLambda3): they are not this class.
package unnamed

/** A holder the share-key sheet keeps; no caller reads or fills it. */
class FlowHolder
