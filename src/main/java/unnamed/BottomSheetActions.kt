package unnamed

/** What a bottom sheet dispatches. */
object BottomSheetActions {
    /** The sheet asks to be closed (its default close attempt): the screens' own close action. */
    @JvmStatic
    val CloseBottomSheet: UiAction.CloseBottomSheet get() = UiAction.CloseBottomSheet
}
