/*
 * Resolves a value of type T from a StateHolder4, and the companion exposes
 * ResolverDispatcher.DEFAULT as a shared dispatcher.
 */
package unnamed

interface Resolver3 {

  fun <T> resolve(state: StateHolder4<T>): T

  companion object {
    val dispatcher: ResolverDispatcher = ResolverDispatcher.DEFAULT
  }
}
