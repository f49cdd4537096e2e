/*
 * Shared single-argument function that sets launchSingleTop on the given navigation options.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object NavOptionsLambda : Lambda<Unit>(1), Function1<NavOptionsConfig, Unit> {
  override fun invoke(navOptions: NavOptionsConfig) {
    navOptions.launchSingleTop = true
  }
}
