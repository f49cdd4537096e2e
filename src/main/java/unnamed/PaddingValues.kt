/*
 * Padding is either none or a pair of top and bottom values. Both cases print their class name as
 * their string form.
 */
package unnamed

/**
 * A set of parameters for padding.
 */
sealed interface PaddingValues {
    object NoPadding : PaddingValues {
        override fun toString(): String = "${NoPadding::class.simpleName}"
    }

    data class TopBottomPadding(val topPadding: Int, val bottomPadding: Int) : PaddingValues {
        override fun toString(): String =
            "${TopBottomPadding::class.simpleName}(topPadding=$topPadding, bottomPadding=$bottomPadding)"
    }
}
