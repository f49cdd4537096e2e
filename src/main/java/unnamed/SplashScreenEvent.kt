/*
 * Events of the splash screen; only SplashScreenDetach is also Detachable.
 */
package unnamed

sealed class SplashScreenEvent : Event {
    data object SplashScreenDetach : SplashScreenEvent(), Detachable

    data object StartOnboarding : SplashScreenEvent()
}
