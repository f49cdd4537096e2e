/*
 * Holds ReduxStore's asParent as a function value that produces a ParentFactory.
 */
package unnamed

@Suppress("ObjectPropertyName")
private val AsParentFunction2: (ReduxStore<*, *>) -> ParentFactory = ReduxStore<*, *>::asParent
