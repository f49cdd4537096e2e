package unnamed

import retrofit2.Converter

/**
 * Turns a @Query/@Path/@Header value into its string form (ErrorConverterFactory.stringConverter):
 * the URL form of values that have one (GeoPoint "lat,lon", DeviceInfo as JSON), else toString.
 */
object ToStringConverter : Converter<Any, String> {
    override fun convert(value: Any): String = if (value is UrlSerializable) value.toUrlString() else value.toString()
}
