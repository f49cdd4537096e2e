/*
 * Holds shared spacing values, two padding modifiers and a chain of composables that draw a
 * section. drawSection fills in defaults (a trailing slot from ComposableLambdas, a secondary
 * color derived from the primary one, and the shared defaultState) and calls drawSectionBody.
 * drawSectionBody places the leading, center and trailing slots in a SlotRowContent and passes
 * that to drawContent with LayoutDefaults.DefaultPadding. drawContent draws the background with
 * both colors and the stroke width, then wraps the content in a StyledBox that uses the given
 * state and padding.
 */
package unnamed

import androidx.compose.foundation.layout.COM4
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared sizes, modifiers and composables for drawing sections.
 */
object ComposeDefaults {
    /**
     * Created once and passed as the state by every drawSection call.
     */
    val defaultState = DrawStateFactory.create(0)

    val spacing = 4f

    val iconSize = 56f
    /**
     * Built from Modifier and 16f minus spacing, which gives 12f.
     */
    val startPadding = COM4.i(
        Modifier,
        16f - spacing
    )
    /**
     * Built from COM4.Code and 72f minus spacing, which gives 68f.
     */
    val endPadding =  COM4.i(
        COM4.Code,
        72f - spacing
    )


    @Composable
    fun drawContent(
        primaryColor: Long,
        secondaryColor: Long,
        strokeWidth: Float,
        padding: yH1,
        state: DrawState,
        modifier: Modifier,
        content: @Composable () -> Unit
    ) {
        DrawBackground(
            modifier = modifier,
            shape = RectangleShapes,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            strokeWidth = strokeWidth,
        ) {
            // The state parameter is passed on as the box's shape.
            StyledBox(
                shape = state,
                padding = padding,
                content = content
            )
        }
    }


    @Composable
    fun drawSectionBody(
        content: @Composable () -> Unit,
        state: DrawState,
        modifier: Modifier,
        leading: @Composable () -> Unit,
        trailing: @Composable () -> Unit,
        primaryColor: Long,
        secondaryColor: Long,
        strokeWidth: Float,
    ) {
        drawContent(
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            strokeWidth = strokeWidth,
            padding = LayoutDefaults.DefaultPadding,
            state = state,
            modifier = modifier,
            content = {
                SlotRowContent(
                    leading = leading,
                    center = content,
                    trailing = trailing
                )
            }
        )
    }


    @Composable
    fun drawSection(
        content: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        leading: @Composable () -> Unit,
        trailing: @Composable () -> Unit = ComposableLambdas.composableLambda,
        primaryColor: Long,
        secondaryColor: Long = ColorSchemeFactory.matchingContentColor(primaryColor),
        strokeWidth: Float,
    ) {
        drawSectionBody(
            modifier = modifier,
            content = content,
            leading = leading,
            trailing = trailing,
            primaryColor = primaryColor,
            secondaryColor = secondaryColor,
            strokeWidth = strokeWidth,
            state = defaultState
        )
    }
}
