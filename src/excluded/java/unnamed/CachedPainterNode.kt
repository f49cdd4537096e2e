/*
 * A ripple node that draws its ripples through a painter taken from a shared cache. The first
 * addRipple builds that cache from the host group found for the local View. It then asks the cache
 * for this node's painter and starts a ripple whose redraw callback invalidates this node.
 * drawRipples pushes the current size, color and alpha into the painter before drawing on the
 * native canvas. On detach the painter is disposed, unlinked from the registry and returned to the
 * cache's unused list.
 */
package unnamed

import android.view.View
import androidx.compose.ui.platform.LocalView
import kotlin.math.roundToInt

class CachedPainterNode(interactionSource: Interactions, bounded: Boolean, radius: Float, color: ColorSource, rippleAlpha: () -> RippleAlpha) : RippleNode(interactionSource, bounded, radius, color, rippleAlpha), RipplePainterOwner {
  var cache: PainterCache? = null

  var painter: RipplePainter? = null

  override fun onDetach() {
    val cache = cache
    if (cache != null) {
      resetPainter()
      val registry = cache.registry
      val released = registry.painterByOwner[this]
      if (released != null) {
        released.dispose()
        val painterByOwner = registry.painterByOwner
        val current = painterByOwner[this]
        if (current != null) {
          // Clears the reverse link so the painter is no longer mapped to this node.
          registry.ownerByPainter.remove(current)
        }
        painterByOwner.remove(this)
        cache.unusedPainters.add(released)
      }
    }
  }

  override fun addRipple(interaction: TimedAction, timeMillis: Long, radius: Float) {
    val container = cache ?: PainterCaches.create(
      PainterCaches.findHostGroup(
        LocalValues.current(
          this,
          LocalView
        ) as View
      )
    ).also { cache = it }!!
    painter = container.painterFor(this).apply {
        startRipple(
          interaction,
          bounded,
          timeMillis,
          radius.roundToInt(),
          color.current(),
          rippleAlpha.invoke().alpha
        ) { DrawInvalidation.invalidate(this@CachedPainterNode) }
    }
    DrawInvalidation.invalidate(this)
  }

  override fun drawRipples(zw: Navigator) {
    val canvas = zw.drawContext().canvas()
    painter?.apply {
        updateProperties(
          rippleSize,
          color.current(),
          rippleAlpha.invoke().alpha
        )
        draw(CanvasInterop.nativeCanvas(canvas))
    }
  }

  override fun removeRipple(interaction: TimedAction) = painter?.removeRipple() ?: Unit

  override fun resetPainter() {
    painter = null
    DrawInvalidation.invalidate(this)
  }
}
