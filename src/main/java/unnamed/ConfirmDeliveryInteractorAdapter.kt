// The registry factory of the order push delegate WheelyPushMessageDelegate (AppDefinitions). Its
// IConfirmDeliveryInteractor is the build's ConfirmDeliveryInteractor (DeliveryConfirmer), renamed here; it returns
// the delegate the factory builds (it was typed as the interactor it takes).
package unnamed

internal class ConfirmDeliveryInteractorAdapter(private val factory: ConfirmDeliveryFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, WheelyPushMessageDelegate> {

    /**
     * Only the first element is read; any extra entries are ignored.
     */
    override fun invoke(p1: List<Any?>): WheelyPushMessageDelegate {
        val interactor = p1[0] as ConfirmDeliveryInteractor
        return factory.invoke(interactor)
    }

}
