/*
 * Holds paragraph intrinsics together with a start and an end index.
 */
package unnamed

data class ParagraphIntrinsicInfo(
    val intrinsics: ParagraphIntrinsics,
    val startIndex: Int,
    val endIndex: Int
)
