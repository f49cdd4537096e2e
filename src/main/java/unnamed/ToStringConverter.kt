package unnamed

import retrofit2.Converter

/** Turns a @Query/@Path/@Header value into its string form (ErrorConverterFactory.stringConverter). */
object ToStringConverter : Converter<Any, String> {
    override fun convert(value: Any): String = value.toString()
}
