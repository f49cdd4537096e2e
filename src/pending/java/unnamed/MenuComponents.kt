/*
 * Builds a Compose context menu whose panel and rows take their colors from the platform popup
 * menu theme. Menu reads the background and text colors once per context and configuration, falls
 * back to black-on-white defaults, and hands them to Group, which places a Surface inside Lb.C
 * together with the state, the dismiss callback and defaultSpec. Surface lays the content out as a
 * shadowed, scrollable column, and each MenuItem row picks enabled or disabled colors for its
 * label and optional icon.
 */
@file:JvmName("MenuComponents")

package unnamed

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle

val defaultSpec = mU1(true)
/**
 * Fallback palette used wherever the theme gives no color; disabled text and icons are black at
 * 38% alpha.
 */
val defaultColors = ContextMenuColors(
    backgroundColor = Color.White,
    textColor = Color.Black,
    iconColor = Color.Black,
    disabledTextColor = Color.Black.copy(alpha = 0.38f),
    disabledIconColor = Color.Black.copy(alpha = 0.38f)
)

@Composable
fun Surface(
    colors: ContextMenuColors,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // IntrinsicSize.Max sizes the column to its widest child, so rows that fill the width all
    // match the longest label; the vertical padding sits outside the scroll, so it stays fixed
    // while items scroll.
    Column(
        modifier = modifier
            .shadow(GX.L, RoundedCornerShape(GX.F))
            .background(colors.backgroundColor, RectangleShape)
            .width(IntrinsicSize.Max)
            .padding(vertical = GX.c)
            .verticalScroll(rememberScrollState()),
        content = content
    )
}

@SuppressLint("ComposableLambdaParameterPosition")
@Composable
fun MenuItem(
    label: String,
    enabled: Boolean,
    colors: ContextMenuColors,
    modifier: Modifier,
    leadingIcon: (@Composable (iconColor: Color) -> Unit)?,
    onClick: () -> Unit
) {
    // The click handler is remembered per enabled and onClick pair, so recomposition reuses one
    // lambda until either changes, and clickable itself is switched off for disabled items.
    Row(
        modifier = modifier
            .clickable(
                enabled = enabled,
                onClickLabel = label,
                onClick = remember(enabled, onClick) { { if (enabled) onClick() } }
            )
            .fillMaxWidth()
            .sizeIn(GX.C, GX.Z, GX.Code, GX.Z)
            .padding(horizontal = GX.b),
        horizontalArrangement = Arrangement.spacedBy(GX.b),
        verticalAlignment = GX.B
    ) {
        if (leadingIcon != null) {
            // The icon slot has a fixed width and a capped height, so labels start at the same
            // offset whatever the icon's size.
            Box(modifier = Modifier.sizeIn(minWidth = GX.d, maxWidth = GX.d, maxHeight = GX.d)) {
                // The icon receives its color as an argument, getting disabledIconColor when the
                // item is disabled.
                leadingIcon(if (enabled) colors.iconColor else colors.disabledIconColor)
            }
        }
        // weight(1f) gives the label the width left after the icon and spacing, and maxLines = 1
        // keeps each row one line tall.
        BasicText(
            text = label,
            modifier = Modifier.weight(1f),
            style = TextStyle(
                color = if (enabled) colors.textColor else colors.disabledTextColor,
                fontSize = GX.e,
                fontWeight = GX.f,
                letterSpacing = GX.h,
                textAlign = GX.a,
                lineHeight = GX.g
            ),
            maxLines = 1
        )
    }
}

@Composable
fun Group(
    state: DX,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    properties: ContextMenuColors,
    content: @Composable () -> Unit
) {
    Lb.C(state, onDismissRequest, defaultSpec) {
        Surface(properties, modifier) { content() }
    }
}

@Composable
fun Menu(
    state: DX,
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Takes the colors of the platform popup menu theme, keeping the defaults where the theme has none
    val value = remember(context, configuration) {
        val surfaceColor = defaultColors.backgroundColor
        // Reads colorBackground from the popup menu style; getColor returns the white fallback
        // when the style defines none, and a value equal to that fallback keeps the default Color
        // object.
        val attrs = context.obtainStyledAttributes(
            android.R.style.Widget_PopupMenu,
            intArrayOf(android.R.attr.colorBackground)
        )
        val surfaceColorArgb = surfaceColor.toArgb()
        val surfaceColorValue = attrs.getColor(0, surfaceColorArgb)
        // Each TypedArray is recycled once its value has been read.
        attrs.recycle()
        val backgroundColor = if (surfaceColorValue != surfaceColorArgb) {
            Color(surfaceColorValue)
        } else surfaceColor

        val textAttrs = context.obtainStyledAttributes(
            android.R.style.TextAppearance_Widget_PopupMenu_Large,
            intArrayOf(android.R.attr.textColorPrimary)
        )
        // Null when the text appearance defines no textColorPrimary, in which case both text
        // colors below keep their defaults.
        val colorStateList = textAttrs.getColorStateList(0)
        textAttrs.recycle()

        val textColor = defaultColors.textColor
        val textColorArgb = textColor.toArgb()
        val textColorValue = colorStateList?.getColorForState(
            intArrayOf(android.R.attr.state_enabled),
            textColorArgb
        )
        val enabledColor = if (textColorValue != null && textColorValue != textColorArgb) {
            Color(textColorValue)
        } else textColor

        val disabledTextColor = defaultColors.disabledTextColor
        val disabledTextColorArgb = disabledTextColor.toArgb()
        // A negative state id matches a state set lacking state_enabled; for example, a list
        // mapping disabled to gray and all else to white yields gray here and white above.
        val disabledTextColorValue = colorStateList?.getColorForState(
            intArrayOf(-android.R.attr.state_enabled),
            disabledTextColorArgb
        )
        val disabledColor = if (disabledTextColorValue != null && disabledTextColorValue != disabledTextColorArgb) {
            Color(disabledTextColorValue)
        } else disabledTextColor

        // Icons reuse the text colors, so an enabled icon always matches its enabled label.
        ContextMenuColors(
            backgroundColor = backgroundColor,
            textColor = enabledColor,
            iconColor = enabledColor,
            disabledTextColor = disabledColor,
            disabledIconColor = disabledColor
        )
    }
    Group(state, onDismissRequest, modifier, value, content)
}
