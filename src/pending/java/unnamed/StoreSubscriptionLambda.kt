/*
 * When the presenter is attached, renders the request into the connection's scope and shares one
 * new GuardedDispatcher with the connection, the holder and the presenter. It returns an
 * EffectResult in every case.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StoreSubscriptionLambda(
    private val state: Presenter,
    private val connection: StateHolder5,
    private val request: TextFieldState,
    private val config: Settings3
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(event: Any?): Any {
        if (state.isAttached()) {
            // The subscriber receives this holder empty, and it is filled only after onRender.
            val dispatcherRef = ValueHolder4<GuardedDispatcher>()
            val subscriber = Subscriber(state.processor, state.onValueChange, dispatcherRef)
            val scope = connection.scope
            scope.onRender(request, config, subscriber, state.onAction)
            val dispatcher = GuardedDispatcher(connection, scope)
            connection.reference.set(dispatcher)
            dispatcherRef.value = dispatcher
            state.dispatcher = dispatcher
        }
        return EffectResult()
    }
}
