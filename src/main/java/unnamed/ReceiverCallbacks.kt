/*
 * Declares a receiver callback whose default onDismiss forwards its Action2 argument to onReceive
 * through a static helper, so implementers need only supply onReceive.
 */
package unnamed

interface ReceiverCallbacks {
    fun onReceive(receiver: Action)

    fun onDismiss(receiver: Action2) = ReceiverDefaults.invokeReceive(this, receiver)

    object ReceiverDefaults {
        @JvmStatic
        fun invokeReceive(
            callbacks: ReceiverCallbacks,
            receiver: Action2,
        ) {
            callbacks.onReceive(receiver)
        }
    }
}
