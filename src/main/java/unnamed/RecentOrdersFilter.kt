/*
 * Enum with the single constant ACTIVE, which appears as "active" both from toUrlString and from
 * its serializer.
 */
package unnamed

import kotlinx.serialization.KSerializer

enum class RecentOrdersFilter : UrlSource {

    ACTIVE;

    override fun toUrlString() = name.lowercase()

    companion object {

        // PUBLICATION mode may build the serializer more than once when threads race, but every
        // caller receives the first one stored.
        private val cachedSerializer: KSerializer<RecentOrdersFilter> by lazy(LazyThreadSafetyMode.PUBLICATION) { createSerializer() }

        private fun createSerializer(): KSerializer<RecentOrdersFilter> = EnumSerializers.createMarkedEnumSerializer(
            "com.ixratia.app.data.remote.model.RecentOrdersFilter",
            values(),
            arrayOf("active"),
            arrayOf<Array<Annotation>?>(null)
        )

        fun serializer(): KSerializer<RecentOrdersFilter> = cachedSerializer
    }
}
