package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.ixratia.wheely.R

object BottomSheetDragHandle {
    const val DEFAULT_WIDTH: Float = 640f

    /**
     * Provides a drag handle for a bottom sheet UI.
     *
     * @param modifier The modifier to be applied to the drag handle container.
     * @param width The width of the drag handle element.
     * @param height The height of the drag handle element.
     * @param shape The shape of the drag handle element.
     * @param color The background color of the drag handle element.
     */
    @Composable
    fun DragHandle(
        modifier: Modifier = Modifier,
        width: Dp = DragHandleTokens.width,
        height: Dp = DragHandleTokens.height,
        shape: Shape = MaterialTheme.shapes.extraLarge,
        color: Color = MaterialTheme.colorScheme.onSurfaceVariant,
    ) {
        // stringResource is composable, so it has to be read here rather than inside the
        // non-composable semantics block.
        val dragHandleDescription: String = stringResource(R.string.m3c_bottom_sheet_drag_handle_description)
        Surface(
            modifier = modifier
                .padding(vertical = BottomSheetTokens.dragHandleVerticalPadding)
                .semantics { contentDescription = dragHandleDescription },
            shape = shape,
            color = color
        ) {
            // The empty Box gives the Surface its size, so width and height set the visible
            // handle.
            Box(Modifier.size(width = width, height = height))
        }
    }
}
