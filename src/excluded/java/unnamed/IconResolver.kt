/*
 * Maps each IconKind to a corner shape, mostly read from the shape set provided through
 * LocalIconSet, which falls back to a default Shapes() when nothing is provided. Some variants
 * copy a shape with chosen corners set to a zero fixed size. BUTTON and SYSTEM_MODAL ignore the
 * provided set entirely.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** Shape set from which the shapes of the [IconKind]s are taken. */
val LocalIconSet = staticCompositionLocalOf { Shapes() }

/** Returns the shape for [kind] from the current shape set. */
@Composable
@ReadOnlyComposable
fun resolveIcon(kind: IconKind) =
    when (kind) {
        IconKind.SYSTEM_CARD_TOP -> {
            LocalIconSet.current.extraLarge
        }

        IconKind.SYSTEM_CARD_BOTTOM -> {
            LocalIconSet.current.extraLarge.withZeroBottomCorners()
        }

        IconKind.CHIP -> {
            LocalIconSet.current.extraSmall
        }

        IconKind.CHIP_BLACK_MEET -> {
            LocalIconSet.current.extraSmall.withZeroBottomCorners()
        }

        IconKind.BUTTON -> {
            // Buttons take a fixed default from CornerSizeFactory, so changing the provided set
            // does not affect them.
            CornerSizeFactory.defaultCornerSize
        }

        IconKind.INPUT_FIELD -> {
            LocalIconSet.current.large
        }

        IconKind.INPUT_FIELD_ELBOW_RIGHT -> {
            // Zeroes both start corners of the large shape and keeps its end corners.
            LocalIconSet.current.large.copy(
                topStart = FixedCornerSize(0f),
                bottomStart = FixedCornerSize(0f),
            )
        }

        IconKind.INPUT_FIELD_ELBOW_LEFT -> {
            LocalIconSet.current.large.withZeroBottomCorners()
        }

        IconKind.INFO_MODAL -> {
            LocalIconSet.current.medium
        }

        IconKind.SYSTEM_MODAL -> {
            RectangleShapes
        }

        IconKind.SYSTEM_MODAL_BOTTOM_SHEET -> {
            LocalIconSet.current.small
        }
    }

/**
 * Copies the shape with both bottom corners set to a zero fixed size and the top corners
 * unchanged; SYSTEM_CARD_BOTTOM, CHIP_BLACK_MEET and INPUT_FIELD_ELBOW_LEFT rely on it.
 */
fun ShapeValue.withZeroBottomCorners() =
    copy(bottomStart = FixedCornerSize(0f), bottomEnd = FixedCornerSize(0f))
