/*
 * Sealed events that update a key or an upload status; the key event's toString masks the public
 * key with an asterisk.
 */
package unnamed

sealed class UpdateEvent : FloatAnimationSource {
    data class KeyUpdateEvent(val publicKey: String) : UpdateEvent(), MarkerInterface2 {
        override fun toString(): String {
            return "UpdateKey(publicKey='*')"
        }

    }

    data class StatusUpdateEvent(val status: UploadState) : UpdateEvent(), UiAction2 {
        override fun toString(): String {
            return "UpdateStatus(status=$status)"
        }
    }
}
