/*
 * Gives a size in pixels for each SizeSpec. Most statuses share 56 by 80 and drag-and-drop is 56
 * by 89, converted through the context. Pickup time widens to fit its formatted text.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import android.util.Size

fun SizeSpec.measure(context: Context, paint: Paint): Size =
    when (this) {
        SizeSpec.NeutralStatus,
        is SizeSpec.ProgressStatus,
        SizeSpec.PrebookStatus,
        SizeSpec.ArrivedStatus,
        SizeSpec.EtaStatus,
        SizeSpec.NoDataStatus -> with(context) {
            Size(
                56.px,
                80.px
            )
        }

        is SizeSpec.PickupTimeStatus -> with(context) {
            // Width is the truncated text width plus 12.px on each side. For example, if 12.px is
            // 36, text measuring 100.7 gives 100 + 72 = 172.
            val width = paint.measureText(
                formatTime(
                    this@measure.dateTime
                )
            ).toInt() + 2 * 12.px
            Size(width, 80.px)
        }
        SizeSpec.DragAndDropStatus -> with(context) {
            Size(
                56.px,
                89.px
            )
        }
    }
