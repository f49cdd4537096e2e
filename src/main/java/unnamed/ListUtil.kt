package unnamed

/** Collection helpers the callers name ListUtil. */
object ListUtil {
    @JvmStatic
    fun <T> toSet(items: Array<out T>): Set<T> = items.toSet()
}
