package unnamed

sealed class ViewState2 : PhoneNumberAction {
    data class Content(val state: LocationState) : ViewState2(), LoadStateProvider, ViewStateMarker {
        /**
         * The label uses the simple name of Content rather than the default data class text.
         */
        override fun toString(): String = "${Content::class.simpleName}(state=$state)"
    }
}
