package unnamed

/** A middleware of a ReduxStore: any ReduxComponent, whatever its action and state types. */
typealias Middleware = ReduxComponent<*, *>

/** A subscriber of a ReduxStore. */
typealias Receiver<S> = StoreDispatcher<S>

/** Whatever takes actions through onReceive: stores, middlewares, store holders. */
typealias ActionReceiver = ReceiverCallbacks

/** Builds the parent store that gets the actions a ReduxStore cannot reduce. */
typealias ParentFactory = () -> ReduxStore<*, *>

/** The redux store under the name the unnamed files use. */
typealias Store<S, A> = ReduxStore<S, A>

/** One entry of a store's middlewares: the class of actions it takes, and the middleware. */
typealias MiddlewareEntry = Pair<kotlin.reflect.KClass<*>, Middleware>
