package unnamed

/**
 * What AutoCallView shows: the call-me action available, or a countdown until it is. Written from
 * that view, its only reader.
 */
sealed class AutoCallViewModel {
    data object CallAvailable : AutoCallViewModel()

    data class Countdown(val secondsLeft: Long) : AutoCallViewModel()
}
