package unnamed

/**
 * Maps the [TransformedTextLayout.getSelectionStart] to offset for [DeleteSurroundingTextCommand]
 */
val PositionOffsetMapper = { l: TransformedTextLayout ->
    l.getSelectionStart()?.let { position ->
        DeleteSurroundingTextCommand(
            lengthBeforeCursor = 0,
            lengthAfterCursor = position - l.getSelection().end
        )
    }
}
