/*
 * Cache whose getOrCompute and put calls go straight to a ValueCache built over TimedEasing from
 * the capacity, maxSize and easing config, which the getters also report.
 */
package unnamed

class BoundedCache2<V>(
  private val capacity: Int,
  private val maxSize: Int,
  private val config: Easing
) : CacheContract<V> where V : CacheEntry {

  private val cache = ValueCache<V>(
    TimedEasing(capacity, maxSize, config)
  )

  override fun getOrCompute(key: Long, start: V, end: V, velocity: V): V {
    return cache.getOrCompute(key, start, end, velocity)
  }

  override fun put(key: Long, newV: V, start: V, end: V): V {
    return cache.put(key, newV, start, end)
  }

  override fun getMaxSize(): Int {
    return maxSize
  }

  override fun getCapacity(): Int {
    return capacity
  }
}
