/*
 * Reads a composition local from the key's coordinator provider, but only while its node is
 * attached; otherwise it calls throwIllegalState with a detach message.
 */
package unnamed

object CompositionLocalReader {

    @JvmStatic
    fun <T> readCompositionLocal(
        localKey: Keyed2,
        compositionLocal: StateHolder4<T>,
    ): T {
        return if (localKey.node.isAttached) {
            localKey
                .getCoordinator()
                .provider[compositionLocal]
        } else {
            throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
    }
}
