/*
 * Failed load result that carries the thrown exception, for any value type.
 */
package unnamed

class LoadFailure<T>(@JvmField val exception: Throwable) : LoadResult<T>()
