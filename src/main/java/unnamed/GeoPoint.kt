/*
 * A latitude and longitude pair that is serialized as a two-element number array rather than as an
 * object, and rendered for URLs as "lat,lng". toString prints no coordinates.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.DoubleArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = GeoPoint.GeoPointSerializer::class)
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
) : UrlSerializable {
    /**
     * True only when both values equal 0.0; -0.0 also compares equal here.
     */
    fun isZero(): Boolean {
        return latitude == 0.0 && longitude == 0.0
    }

    override fun toString(): String {
        // Prints only the class name followed by "(*)", so coordinates never appear in toString
        // output.
        return "${getSimpleClassName(GeoPoint::class)}(*)"
    }

    override fun toUrlString(): String {
        // GeoPoint(52.5, 13.4) gives "52.5,13.4"; Double's default formatting applies, so very
        // small values such as 1.0E-5 appear in exponent form.
        return "$latitude,$longitude"
    }

    object GeoPointSerializer : KSerializer<GeoPoint> {
        /**
         * The descriptor is a list of doubles, matching the array encoding used by both methods.
         */
        override val descriptor: SerialDescriptor =
            ListSerializer(Double.serializer()).descriptor
        private val arraySerializer: KSerializer<DoubleArray> =
            DoubleArraySerializer()

        override fun deserialize(decoder: Decoder): GeoPoint {
            val ds = decoder.decodeSerializableValue(arraySerializer)
            // Any array that is not exactly two long fails; index 0 becomes latitude and index 1
            // longitude.
            require(ds.size == 2) { "Expected array of size 2, but actual was ${ds.size}" }
            return GeoPoint(ds[0], ds[1])
        }

        override fun serialize(
            encoder: Encoder,
            value: GeoPoint,
        ) {
            encoder.encodeSerializableValue(
                arraySerializer,
                doubleArrayOf(value.latitude, value.longitude),
            )
        }
    }
}
