/*
 * Adds no members and relies only on DelegatingStateWrapper over base.
 */
package unnamed

class ContextWrapper2(base: WrappedState) : DelegatingStateWrapper(base)
