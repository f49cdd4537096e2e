/*
 * Calls EdgeEffect methods and falls back when they throw. The attribute constructor falls back to
 * the plain one, distance falls back to 0, and onPullDistance falls back to onPull.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect

internal object EdgeEffectHelper {
    fun create(context: Context, attrs: AttributeSet): EdgeEffect = try {
        EdgeEffect(context, attrs)
    } catch (exception: Throwable) {
        EdgeEffect(context)
    }

    fun distance(edgeEffect: EdgeEffect): Float = try {
        edgeEffect.distance
    } catch (exception: Throwable) {
        0f
    }

    fun pullEdge(edgeEffect: EdgeEffect, distance: Float, displacement: Float): Float = try {
        edgeEffect.onPullDistance(distance, displacement)
    } catch (exception: Throwable) {
        edgeEffect.onPull(distance, displacement)
        // onPull reports no consumed distance, so the fallback returns 0f.
        0f
    }
}
