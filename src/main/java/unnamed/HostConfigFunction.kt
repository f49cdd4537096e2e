/*
 * Exposes the PushMessageHandler constructor as a two-argument function reference; invoke passes
 * the HostConfigProvider first and the ConfirmDeliveryInteractor second, and the companion keeps
 * one shared instance.
 */
package unnamed

class HostConfigFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int)
        : FunctionReferenceBase(arity, owner, name, signature, flags),
    (HostConfigProvider, ConfirmDeliveryInteractor) -> PushMessageHandler {

    /**
     * Each call builds a new handler from the given pair.
     */
    override fun invoke(provider: HostConfigProvider, interactor: ConfirmDeliveryInteractor): PushMessageHandler {
        return PushMessageHandler(provider, interactor)
    }

    companion object {

        /**
         * Arity 2 and the descriptor list the two parameters in the same order as invoke, so
         * reordering the invoke parameters would break that match.
         */
        val INSTANCE = HostConfigFunction(
            2,
            PushMessageHandler::class.java,
            "<init>",
            "<init>(Lcom/ixratia/commons/remote/IHostConfigProvider;Lcom/ixratia/commons/remote/IConfirmDeliveryInteractor;)V",
            0
        )
    }
}
