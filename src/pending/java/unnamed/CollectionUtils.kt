package unnamed

import java.util.ArrayList

open class CollectionUtils(value: Int) : CollectionUtilsBase(value) {
    companion object {
        /**
         * Only a Collection reports its real size; other iterables get the default and are not
         * iterated.
         */
        @JvmStatic
        fun <T> Iterable<T>.sizeOrDefault(default: Int) = if (this is Collection<*>) size else default

        /**
         * Flattens collection of collections into a single list.
         *
         * @return List of merged elements.
         */
        @JvmStatic
        fun <T> Iterable<Iterable<T>>.flatten(): ArrayList<T> = flatMapTo(ArrayList()) { it }
    }
}
