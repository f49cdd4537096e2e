package unnamed

/** An action that a store reduces and also passes to its parent store. */
interface ActionEffect2 : Action
