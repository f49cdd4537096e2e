@file:JvmName("ParentStores")

package unnamed

// Written from its callers (the first commit's asParent(Store): ParentStore, in no file; the name
// ParentStore is ParentFactory here): the DI modules bind a child store's parent with it, and the
// function-reference wrappers (AsParentFunction, AsParentFunction2/3, AsParentReference2,
// StoreToParentMapper) hold it as a value.

/** This store as the parent of a child store: the child hands it the actions it does not reduce. */
fun ReduxStore<*, *>.asParent(): ParentFactory = { this }
