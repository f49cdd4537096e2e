package unnamed

import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's event bus (AppComponent.eventBus() returns it). Each dispatched event goes, in this
 * order, to the listeners bound to its class in the registry, to the registered subscribers, and
 * to the events stream.
 */
object AppEvents {
    val registry = ListenerRegistry(ListenerListFactory)

    private val subscribers = CopyOnWriteArrayList<Consumer<Any>>()

    private val subject = PublishSubject.create<Any>().toSerialized()

    val events: Observable<Any> = subject

    fun register(subscriber: Consumer<Any>) {
        subscribers.addIfAbsent(subscriber)
    }

    fun unregister(subscriber: Consumer<Any>) {
        subscribers.remove(subscriber)
    }

    fun dispatch(event: Any) {
        for (binding in registry.listeners) {
            (binding as ListenerBinding<*>).deliver(event)
        }
        for (subscriber in subscribers) {
            subscriber.accept(event)
        }
        subject.onNext(event)
    }
}
