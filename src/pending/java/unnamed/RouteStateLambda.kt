/*
 * Kind 0 builds a RouteViewModel for the lazily loaded route, with progress tracked on the
 * screen's clock. Any other kind launches sheet expansion only if the swipe state accepts
 * Expanded, and returns true either way.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RouteStateLambda(
  val v: Any,
  val kind: Int,
  val extra: Any
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    when (kind) {
      0 -> {
        val route = (v as Lazy<*>).value as RouteData
        val screen = extra as RouteScreen
        val progress = RouteProgress(screen.dependencies.clock.value as Clock, route)
        return RouteViewModel(screen, route, progress)
      }
      else -> {
        val controller = v as SheetController
        if (controller.swipeState.confirmValueChange(SheetPosition.Expanded)) {
          (extra as CoroutineScope).launch(block = ExpandSheet(controller, null))
        }
        return true
      }
    }
  }
}
