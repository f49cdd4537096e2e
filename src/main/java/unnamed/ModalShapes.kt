package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

object ModalShapes {

    /**
     * Also used as the distance the shadow may extend past the bounds.
     */
    val cornerRadius = 30.dp

    // Clips the sides but lets the shadow reach above and below the bounds.
    val topShadow: Modifier = Modifier.clip(object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
            // For example, 30dp at density 2 is 60px, so a 100x200 box clips to (0, -60)–(100,
            // 260).
            val extent = with(density) { cornerRadius.toPx() }
            return Outline.Rectangle(Rect(0.0F, -extent, size.width, size.height + extent))
        }
    })

    // Clips top and bottom but lets the shadow reach past the left and right bounds.
    val startShadow: Modifier = Modifier.clip(object : Shape {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
            val extent = with(density) { cornerRadius.toPx() }
            return Outline.Rectangle(Rect(-extent, 0.0F, size.width + extent, size.height))
        }
    })
}
