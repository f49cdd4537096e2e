package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixratia.wheely.R

// Written from its callers (NewOnboardingViewHolder): no file of the first commit holds it. The
// app's Compose design system, on material3's colour scheme; only what the callers read.
object AppTheme {
    val colors: Colors
        @Composable
        @ReadOnlyComposable
        get() = Colors(Backgrounds(ColorToken(MaterialTheme.colorScheme.background)))

    class ColorToken(val color: Color)

    class Backgrounds(val primary: ColorToken)

    class Colors(val background: Backgrounds)
}

/** What a top bar leads with: a page's top bar has a back button. */
enum class TopBarType { Page }

/** The colours of a top bar: Branded is drawn in the brand colour. */
enum class TopBarStyle { Branded }

/** The bar at the top of a screen: back button (for a page) and an optional title. */
@Composable
fun TopBar(
    type: TopBarType,
    style: TopBarStyle,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
) {
    val (background, content) = when (style) {
        TopBarStyle.Branded -> MaterialTheme.colorScheme.primary to MaterialTheme.colorScheme.onPrimary
    }
    Row(
        modifier = modifier.fillMaxWidth().height(56.dp).background(background),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (type == TopBarType.Page) {
            IconButton(onClick = onBack) {
                Icon(painterResource(R.drawable.arrow_left_thin_m), contentDescription = null, tint = content)
            }
        }
        if (title != null) {
            Text(title, color = content, style = MaterialTheme.typography.titleMedium)
        }
    }
}
