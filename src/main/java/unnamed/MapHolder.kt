package unnamed

class MapHolder<T> {
    val cache = mutableMapOf<T, Any?>()
}
