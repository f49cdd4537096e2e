package unnamed

import kotlinx.serialization.json.internal.JsonDecodingException

object JsonElementConverters {

  val converter =
    JsonFormats.create(
      JsonFormat.Default,
      ConfigLambdaDispatcher(5),
    )

  fun asDouble(element: PolymorphicSerializableBase): Double? {
    val serializableText =
      if (element is SerializableText) element
      else null
    // Anything other than SerializableText yields null, and so does text that NumberParsing cannot
    // read as a double.
    return serializableText?.let { NumberParsing.toDoubleOrNull(it.content) }
  }

  fun asFloat(source: SerializableText): Float? {
    val text = source.content
    var result: Float? = null
    try {
      // Only parse text that has a valid floating-point syntax.
      if (FloatSyntax.pattern.matches(text)) {
        result = text.toFloat()
      }
    } catch (e: NumberFormatException) {
    }
    return result
  }

  fun asString(element: PolymorphicSerializableBase): String? {
    val serializableText =
      if (element is SerializableText) element
      else null
    return serializableText?.let(SerializableTexts::contentOrNull)
  }

  fun asInt(element: PolymorphicSerializableBase): Int? {
    val serializableText =
      if (element is SerializableText) element
      else null
    val number =
      serializableText?.let {
        try {
          JsonTextLexer(it.content).readLong()
        } catch (e: JsonDecodingException) {
          null
        }
      }
    return number
      ?.takeIf { it.toInt().toLong() == it }
      ?.toInt()
  }

}
