package unnamed

sealed class ViewState2 : ScreenState {
    data class Content(val state: LocationState) : ViewState2(), LoadStateProvider, ViewStateMarker {
        /**
         * The label uses the displayName of Content rather than the default data class text.
         */
        override fun toString(): String = "${Content::class.displayName}(state=$state)"
    }
}
