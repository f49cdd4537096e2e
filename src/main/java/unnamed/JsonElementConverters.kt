/*
 * Turns kotlinx.serialization JsonElement values into nullable Double, Float, String and Int. Each
 * method returns null instead of throwing when the element is not a JsonPrimitive or its text does
 * not fit the target type.
 */
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.long

object JsonElementConverters {

  /**
   * Copies the settings of Json.Default and turns on ignoreUnknownKeys, so decoding objects that
   * carry extra properties does not fail.
   */
  val converter =
    Json(
      Json.Default,
    ) { ignoreUnknownKeys = true }

  fun asDouble(element: JsonElement): Double? {
    val primitive =
      if (element is JsonPrimitive) element
      else null
    // Anything other than JsonPrimitive yields null, and so does text that NumberParsing cannot
    // read as a double.
    return primitive?.let { it.content.toDoubleOrNull() }
  }

  /**
   * Unlike the other methods, this one takes a JsonPrimitive, so callers must narrow first; text
   * that overflows, such as "1e40", yields Infinity rather than null.
   */
  fun asFloat(source: JsonPrimitive): Float? {
    val text = source.content
    var result: Float? = null
    try {
      // Only parse text that has a valid floating-point syntax.
      if (text.toFloatOrNull() != null) {
        result = text.toFloat()
      }
    } catch (e: NumberFormatException) {
    }
    return result
  }

  fun asString(element: JsonElement): String? {
    val primitive =
      if (element is JsonPrimitive) element
      else null
    // contentOrNull gives null for JsonNull and the raw text otherwise, so the number 42 comes
    // back as "42".
    return primitive?.let(JsonPrimitive::contentOrNull)
  }

  fun asInt(element: JsonElement): Int? {
    val primitive =
      if (element is JsonPrimitive) element
      else null
    val number =
      primitive?.let {
        try {
          // long throws NumberFormatException for text that is not an integer, such as "1.5"; the
          // catch turns that into null.
          it.long
        } catch (e: NumberFormatException) {
          null
        }
      }
    // The round trip through Int rejects values outside the Int range: 3000000000.toInt() is
    // -1294967296, which differs from the Long, so the result is null.
    return number
      ?.takeIf { it.toInt().toLong() == it }
      ?.toInt()
  }

}
