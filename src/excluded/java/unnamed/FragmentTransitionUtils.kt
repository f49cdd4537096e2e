package unnamed

import android.view.View
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment

/**
 * Helper class to collect shared element names from fragments.
 */
object FragmentTransitionUtils {
    val DEFAULT_TRANSITION = PlatformTransitionImpl()
    /**
     * Created by reflection; it is null when construction throws, so callers must handle null.
     */
    val transitionImpl: TransitionSetHelper? = try {
        SupportTransitionImpl::class.java
            .getDeclaredConstructor().newInstance() as TransitionSetHelper
    } catch (e: Exception) {
        null
    }

    /**
     * Collects the shared element views and names when an enter transition callback is set, and
     * passes them to its shared element start (isStart) or end.
     */
    fun collectSharedElements(inFragment: Fragment, outFragment: Fragment,
                              isPop: Boolean, sharedElements: ArrayMap<String, View>, isStart: Boolean) {
        // On pop the roles swap, and the callback is taken from the outgoing fragment.
        val sharedCallback = if (isPop) {
            outFragment.enterTransitionCallback
        } else {
            inFragment.enterTransitionCallback
        }
        if (sharedCallback != null) {
            val views = ArrayList<View>(sharedElements.size)
            for (entry in sharedElements.entries) {
                views.add(entry.value)
            }
            val keys = ArrayList<String>(sharedElements.size)
            for (entry in sharedElements.entries) {
                keys.add(entry.key)
            }
            if (isStart) {
                sharedCallback.onSharedElementStart(keys, views, null)
            } else {
                sharedCallback.onSharedElementEnd(keys, views, null)
            }
        }
    }

    /**
     * Returns the first key in `map` whose value is equal to `value`, or null.
     */
    fun getKeysForValue(map: ArrayMap<String, String>, value: String): String? {
        // All matching keys are gathered, but only the first in the map's iteration order is
        // returned. It returns null when nothing matches.
        val keys: MutableList<String> = ArrayList()
        for ((key, value1) in map) {
            if (value1 == value) {
                keys.add(key)
            }
        }
        return keys.firstOrNull()
    }

    /**
     * Applies the same visibility to every view; an empty list does nothing.
     */
    fun setVisibilityAll(value: Int, views: ArrayList<View>) {
        for (view in views) {
            view.visibility = value
        }
    }
}
