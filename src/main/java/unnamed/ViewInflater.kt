package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.annotation.LayoutRes

/**
 * Inflates a layout into a group (attached) or in place of a stub; callers reach it by this name.
 */
object ViewInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = parent.inflateInto(layout)

    /** The stub is replaced by the layout's root, which is returned. */
    @JvmStatic
    fun inflate(stub: ViewStub, @LayoutRes layout: Int): View = stub.inflateStub(layout)
}
