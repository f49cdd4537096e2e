package unnamed

import android.content.Context

/**
 * Both methods take the same request and context and differ only in callback type.
 */
interface TokenCallback {
    fun onCardTokenReceived(
        request: PhoneNumber,
        context: Context,
        callback: EventDispatcher2
    )

    fun onTokenReceived(
        request: PhoneNumber,
        context: Context,
        callback: CardCallback
    )
}
