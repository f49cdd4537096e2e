/*
 * Composable tile with a leading icon slot, a title and optional subtitle column, and a trailing
 * slot. A full-size clickable layer sits under the content row inside a shared Box. Intrinsic-max
 * sizing gives that layer the content's size, so the ripple covers the whole tile. Clicks go
 * through ServiceTileClickAction, which gets the focus manager along with onClick. enabled only
 * gates that click layer; the content is drawn the same either way.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

class ServiceTile {
    companion object {
        /**
         * Sizes are in dp and act as minimums through sizeIn on both the click layer and the
         * content row. The subtitle variant is taller.
         */
        const val CARD_WIDTH = 250f
        const val CARD_MIN_HEIGHT_WITH_SUBTITLE = 56f
        const val CARD_MIN_HEIGHT = 48f

        @JvmStatic
        @Composable
        fun ServiceTile(
            onClick: () -> Unit,
            title: String,
            modifier: Modifier = Modifier,
            subtitle: String,
            enabled: Boolean = true,
            icon: (@Composable () -> Unit)?,
            trailing: (@Composable () -> Unit)? = null,
        ) {
            val focusManager = LocalFocusManager.current
            // A non-empty subtitle gives a 56dp minimum height and an empty one gives 48dp. The
            // title does not affect the height.
            val minHeight = if (subtitle.isNotEmpty())
                CARD_MIN_HEIGHT_WITH_SUBTITLE
            else CARD_MIN_HEIGHT

            // Intrinsic max width and height size the Box to its children's largest intrinsic
            // size. As a result, the click layer's fillMaxWidth and fillMaxHeight match the
            // content row instead of the incoming constraints.
            Box(
                modifier = modifier
                    .height(IntrinsicSize.Max)
                    .width(IntrinsicSize.Max)
            ) {
                // Remembered so pressed state and the ripple survive recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                val indication = rememberTileRipple(AppTheme.current.colors.state.ripple)
                // Keyed on focusManager and onClick, so a new onClick rebuilds the action.
                // Otherwise the same instance is reused across recompositions.
                val onTileClick = remember(focusManager, onClick) {
                    ServiceTileClickAction(focusManager, onClick)
                }
                // Empty layer behind the content row that receives clicks and shows the ripple.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .sizeIn(
                            minWidth = CARD_WIDTH.dp,
                            minHeight = minHeight.dp
                        )
                        .clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            enabled = enabled,
                            onClick = onTileClick
                        )
                )
                // Drawn after the click layer, so it sits on top. It has no click handler, so taps
                // reach the layer below unless icon or trailing content handles pointer input
                // itself.
                Row(
                    modifier = Modifier
                        .sizeIn(
                            minWidth = CARD_WIDTH.dp,
                            minHeight = minHeight.dp
                        )
                        .padding(
                            start = 8.dp,
                            top = 7.dp,
                            end = 12.dp,
                            bottom = 7.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The fixed 22dp slot keeps the text at the same offset whether or not an icon
                    // is given. A null icon leaves it empty.
                    Box(
                        modifier = Modifier
                            .width(22.dp)
                            .fillMaxHeight()
                            .padding(end = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        icon?.invoke()
                    }

                    Column(
                        modifier = Modifier.fillMaxHeight(),
                        verticalArrangement = Arrangement.Center
                    ) {
                        // An empty title or subtitle emits no text at all, so the column centers
                        // only what remains.
                        if (title.isNotEmpty()) {
                            BasicText(
                                title,
                                style = AppTypography.title.copy(color = AppTheme.current.colors.text.primary),
                                overflow = TextOverflow.Ellipsis
                            )
                        }

                        if (subtitle.isNotEmpty()) {
                            BasicText(
                                subtitle,
                                style = AppTypography.caption.copy(color = AppTheme.current.colors.text.secondary),
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }

                    // The weighted spacer takes the leftover width, which pushes the trailing slot
                    // to the right edge.
                    Spacer(Modifier.weight(1f))

                    // Mirrors the icon slot: 22dp wide, with its 4dp padding on the side facing
                    // the text.
                    Box(
                        modifier = Modifier
                            .width(22.dp)
                            .fillMaxHeight()
                            .padding(start = 4.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        trailing?.invoke()
                    }
                }
            }
        }
    }
}
