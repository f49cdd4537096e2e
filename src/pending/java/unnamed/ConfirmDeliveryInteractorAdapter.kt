package unnamed

class ConfirmDeliveryInteractorAdapter(private val factory: ConfirmDeliveryFactory) :
    kotlin.jvm.functions.Function1<List<Any?>, IConfirmDeliveryInteractor> {

    /**
     * Only the first element is read; any extra entries are ignored.
     */
    override fun invoke(p1: List<Any?>): IConfirmDeliveryInteractor {
        val interactor = p1[0] as IConfirmDeliveryInteractor
        return factory.invoke(interactor)
    }

}
