package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** The smooth scroller SafeLinearLayoutManager starts toward a position (in no file; written from it). */
class PositionSmoothScroller(context: Context) : LinearSmoothScroller(context)
