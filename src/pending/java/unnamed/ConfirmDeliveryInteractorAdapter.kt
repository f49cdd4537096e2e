// Pending: the registry factory of the push delegate WheelyPushMessageDelegate (built by ConfirmDeliveryFactory), which
// is in no file, as is the list that would hold it (PushMessageDelegatesRef's AppModule.pushMessageDelegates). Its
// IConfirmDeliveryInteractor is the build's ConfirmDeliveryInteractor (DeliveryConfirmer), renamed here; the build's
// push delivery confirmation runs through the host-config delegate (PushMessageHandler).
package unnamed

class ConfirmDeliveryInteractorAdapter(private val factory: ConfirmDeliveryFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, ConfirmDeliveryInteractor> {

    /**
     * Only the first element is read; any extra entries are ignored.
     */
    override fun invoke(p1: List<Any?>): ConfirmDeliveryInteractor {
        val interactor = p1[0] as ConfirmDeliveryInteractor
        return factory.invoke(interactor)
    }

}
