package unnamed

object SelectionHandleDefaults {

    /**
     * Size of the selection handle.
     */
    val HandleSize = 25.0f

    /**
     * Touch size of the selection handle, the same as [HandleSize].
     */
    val HandleTouchSize = HandleSize

    /**
     * Key under which the selection handle info is stored.
     */
    val HandleInfoKey = AccessibilityKey<CursorRequest>("SelectionHandleInfo")
}
