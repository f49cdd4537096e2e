package unnamed

// Written from its callers: ChauffeurEditState, RideReducer2 (it named this ShortcutType) and
// RideClickListener2 (ShortcutSource).
/**
 * A pickup time shortcut of the pickup time sheet: a quick preset or "other" (the full picker).
 */
enum class Shortcut {
    SHORTCUT_15_MIN,
    SHORTCUT_30_MIN,
    SHORTCUT_OTHER,
}
