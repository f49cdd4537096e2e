/*
 * Compose UI for a dropdown menu anchored to a view. DropdownMenu takes the anchor's pixel width
 * and items from source and shows each item as a ServiceTile. Each tile has an icon, and selected
 * items also get a checkmark. Icon and CheckmarkIcon both tint with the theme's primary color at
 * alpha100.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.ixratia.wheely.R

@Composable
fun Icon(resId: Int) {
    TintedIcon(
        painter = painterResource(id = resId),
        tint = WheelyTheme.colorScheme.main.primary.alpha100
    )
}

@Composable
fun DropdownMenu(
    source: DropdownView.AnchorViewSource?,
    onDismiss: () -> Unit,
    onItemClick: (DropdownItem) -> Unit
) {
    val configuration = LocalConfiguration.current
    val appWidthDp = configuration.screenWidthDp.dp
    // Width and items live in remembered state, so the last values stay after source becomes null
    // and only the menu's visibility changes.
    var anchorWidth by remember { mutableStateOf(0.dp) }
    var items by remember { mutableStateOf<List<DropdownItemViewModel>>(listOf()) }

    if (source != null) {
        // Converts pixels to dp by dividing by density. For example, 540 px at density 3 gives
        // 180.dp.
        anchorWidth = (source.width / LocalDensity.current.density).dp
        items = source.items
    }

    // The menu is visible only while source is non-null, and dismissal is passed straight to
    // onDismiss.
    Menu(
        isVisible = source != null,
        onDismissRequest = { onDismiss() },
        offset = DpOffset(appWidthDp, anchorWidth),
        placement = MenuPlacement.VerticalOffset
    ) {
        items.forEach { model ->
            ServiceTile(
                onClick = { onItemClick(model.item) },
                title = model.item.title,
                subtitle = model.item.description.orEmpty(),
                icon = { Icon(model.item.icon) },
                tail = {
                    if (model.selected) {
                        CheckmarkIcon()
                    }
                }
            )
        }
    }
}

@Composable
fun CheckmarkIcon() {
    val icon = painterResource(id = R.drawable.checkmark)
    val iconColor = WheelyTheme.colorScheme.main.primary
    TintedIcon(
        painter = icon,
        tint = iconColor.alpha100
    )
}
