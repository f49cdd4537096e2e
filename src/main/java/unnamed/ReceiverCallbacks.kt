package unnamed

interface ReceiverCallbacks {
    fun onReceive(receiver: Action2)

    fun onDismiss(receiver: Action2)

    object ReceiverDefaults {
        @JvmStatic
        fun invokeReceive(
            callbacks: ReceiverCallbacks,
            receiver: Action2,
        ) {
            // Calls only onReceive; onDismiss is never triggered from here.
            callbacks.onReceive(receiver)
        }
    }
}
