/*
 * Padding spec with Dimens.horizontalPadding in its first and third slots and 0f in the other two.
 */
package unnamed

val defaultPadding = PaddingSpec(
    Dimens.horizontalPadding,
    0f,
    Dimens.horizontalPadding,
    0f
)
