package unnamed

/** What a bottom sheet dispatches. */
object BottomSheetActions {
    /** The sheet asks to be closed (its default close attempt). */
    data object CloseBottomSheet : Action2
}
