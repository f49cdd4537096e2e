package unnamed

// The rest of CommentInputConfig.kt: its FavoriteLocation case, held here until AppState.getMatchingOrder()
// (the user's favourite location that the edit screen shows) can be written: no state class of the build
// holds the user's favourite locations. It goes back into CommentInputConfig as a nested case.

    /**
     * Single shared instance with no ride context; the title and hint are the base defaults.
     */
    data object FavoriteLocation : CommentInputConfig() {

        override val reducer: (AppState) -> GeoPoint? = { it.getMatchingOrder()?.location?.position }

        override val actionSource: () -> Action = { EditAction.SendCommentChangedAction }
    }
