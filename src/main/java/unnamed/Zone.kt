/*
 * Models geographic zones as a sealed hierarchy with two kinds: a cluster that holds regular
 * zones, and a regular zone that carries snapping points. Both kinds share an id, a polygon, a
 * timezone and an optional activity window. JSON decoding goes through ZoneSerializer, which
 * inspects the raw object and picks the cluster or regular serializer from its content. Each
 * subclass derives typeKnown from the raw type string when it is constructed. isActiveForTheTime
 * checks the time against the window bounds only when at least one bound is set.
 */
package unnamed

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Decoding is routed through ZoneSerializer, so the subclass is chosen by looking at the JSON
 * content rather than by reading a class discriminator field.
 */
@Serializable(with = Zone.ZoneSerializer::class)
sealed class Zone {
    /**
     * Идентификатор зоны
     */
    abstract val id: String

    /**
     * Код зоны
     */
    abstract val code: String

    /**
     * Название зоны
     */
    abstract val title: String

    /**
     * Тип зоны
     */
    abstract val type: String

    /**
     * Тип зоны
     */
    abstract val typeKnown: ZoneType

    abstract val city_id: String?

    /**
     * Полигон зоны
     */
    abstract val polygon: List<GeoPoint>

    abstract val active_from: TimeInstant?

    abstract val active_to: TimeInstant?

    /**
     * Часовой пояс для текущей зоны
     */
    abstract val timezone: String?

    /**
     * Флаг, который указывает, является ли текущая зона активной для заданной TimeInstant
     */
    fun isActiveForTheTime(time: TimeInstant): Boolean {
        // A zone with neither bound set counts as active at any time.
        if (!isTimeSensitive) return true

        val from = active_from
        val to = active_to
        // Both bounds are inclusive and either may be open. With from=10 and to=20, times 10 and
        // 20 give true and 21 gives false. With from=null and to=20, any time up to 20 passes.
        return (from == null || from <= time) && (to == null || to >= time)
    }

    /**
     * Флаг, который указывает, чувствительно ли данная активная зона ко времени
     */
    val isTimeSensitive: Boolean
        get() = active_from != null || active_to != null

    @Serializable
    @SerialName("com.example.commons.geosearch.model.Zone.Cluster")
    data class Cluster(
            override val id: String,
            override val code: String,
            override val title: String,
            override val type: String,
            override val city_id: String? = null,
            override val polygon: List<GeoPoint>,
            override val active_from: TimeInstant? = null,
            override val active_to: TimeInstant? = null,
            override val timezone: String? = null,

            /**
             * Список всех зон
             */
            val zones: List<RegularZone> = emptyList()
    ) : Zone() {
        /**
         * Computed from type during construction and excluded from serialization, so it never
         * appears in the JSON output and is rebuilt on each decode.
         */
        @Transient
        override val typeKnown: ZoneType = ZoneType.fromRawValue(type)

        /**
         * Prints only the sizes of polygon and zones, plus each child's title and id, so large
         * geometry does not flood the output.
         */
        override fun toString(): String =
                "${Cluster::class.simpleName}(id=$id, code=$code, title=$title, type=$type" +
                        ", active_from=$active_from}, active_to=$active_to" +
                        ", polygon.size=${polygon.size}, zones=${zones.size}" +
                        " (${zones.joinToString { "${it.title}(${it.id})" }})})"
    }

    @Serializable
    @SerialName("com.example.commons.geosearch.model.Zone.Regular")
    data class RegularZone(
            override val id: String,
            override val code: String,
            override val title: String,
            override val type: String,
            val subtype: String? = null,
            override val city_id: String? = null,
            override val polygon: List<GeoPoint>,
            override val active_from: TimeInstant? = null,
            override val active_to: TimeInstant? = null,
            override val timezone: String? = null,

            /**
             * Список всех точек снаппинга для этой зоны
             */
            val snapping_points: List<SnappingPoint>
    ) : Zone() {
        @Transient
        override val typeKnown: ZoneType = ZoneType.fromRawValue(type)

        /**
         * Stays null when subtype is absent; otherwise it is mapped through
         * ZoneSubtype.fromRawValue.
         */
        @Transient
        val subtypeKnown: ZoneSubtype? = subtype?.let { ZoneSubtype.fromRawValue(it) }

        /**
         * Like the cluster's output, this shows only the polygon size, the snapping point count
         * and each point's title and id.
         */
        override fun toString(): String =
                "${RegularZone::class.simpleName}(id=$id, code=$code, title=$title, type=$type" +
                        ", subtype=$subtype, city_id=$city_id" +
                        ", active_from=$active_from}, active_to=$active_to" +
                        ", timezone=$timezone, polygon.size=${polygon.size}" +
                        ", snapping_points=${snapping_points.size}" +
                        " (${snapping_points.joinToString { "${it.title}(${it.id})" }})})"
    }

    /**
     * An object with no "zones" key or an empty "zones" array decodes as RegularZone, which then
     * requires snapping_points. For example, {"zones":[]} is treated as a regular zone. A
     * non-object element, or a "zones" value that is not an array, makes jsonObject or jsonArray
     * throw.
     */
    object ZoneSerializer : JsonContentPolymorphicSerializer<Zone>(Zone::class) {
        // Объект с непустым массивом zones считается кластером
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Zone> = when {
            "zones" in element.jsonObject && element.jsonObject["zones"]!!.jsonArray.isNotEmpty() -> Cluster.serializer()
            else -> RegularZone.serializer()
        }
    }
}
