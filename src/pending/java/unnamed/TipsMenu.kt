// Why it waits: the rate sheet's tips popup in Compose; TintedIcon, PopupDialog, menuWidth and TipsMenuItems are in no
// file. The build's tips menu is the written RateGratuityContent.
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import com.ixratia.wheely.R

@Composable
fun checkmarkIcon() {
    TintedIcon(
        painterResource(R.drawable.checkmark),
        AppTheme.colors.icon.primary.color
    )
}

@Composable
fun Content(
    tipsMenuState: MutableState<Boolean>,
    items: MutableState<List<LocationCatalogItem>>,
    onDismiss: () -> Unit,
    onItemClick: (LocationCatalogItem) -> Unit,
    width: Float = LocalConfiguration.current.screenWidthDp.toFloat()
) {
    // The popup shows only while tipsMenuState is true. By default its width comes from the screen
    // width in dp.
    PopupDialog(tipsMenuState.value, { onDismiss() }, menuWidth(width, 0)) {
        TipsMenuItems(items, onItemClick)
    }
}
