package unnamed

/** An event the screens raise; it reaches the reducers as an action of the app store. */
interface Event : Action2
