// Kept out of the build (src/excluded): first-commit lines moved, unchanged, out of unnamed/CommonHelpers2.kt.
// They are library internals in CommonHelpers2's companion (Compose colour packing/blending, an NFC tag-length-value
// parser, Kotlin type-checker equality, saveable state, kotlinx JSON stream decoding, kotlin.time's ISO parser and
// double conversion, singletons) and the class's provide()/format() (it declared Enablable, TextFormatter and
// Provider3 for them): nothing outside CommonHelpers2 calls them, and their types (Color2, ColorSpaceId, TlvTag,
// TagRegistry, RawTag, TlvElement, TypeContext, StateHolder, JsonCodec, StatusCode, LabeledItem, ConfigHolder.supplier,
// SettingsHolder...) exist under no name, so they need more than small mends. The bodies of getMainHandler, packColor
// and the emoji lookup of next/previousGraphemeBoundary are the libraries' own (CameraX's main-thread executor,
// Compose's Color(red, green, blue, alpha, colorSpace), EmojiCompat.getEmojiEnd/getEmojiStart): the built
// CommonHelpers2 calls those, and the inlined bodies are kept here. Not compiled; pieces are in file order.
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixratia.nfc.exception.TlvException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.util.Arrays
import kotlin.math.roundToLong

// The class header declared: ) : Reducer<Action, AppState, AppState>, Enablable, TextFormatter, Provider3 {

// ---- from class CommonHelpers2: provide() (Provider3; ConfigHolder.supplier, SettingsHolder, SettingsValues exist nowhere)
   /**
    * Kind 24 reads ConfigHolder. Every other kind, including the shared 1, 2 and 4, reads
    * SettingsHolder.
    */
   override fun provide(): Any =
      when (kind) {
         24 -> (ConfigHolder.supplier.get() as ConfigValues).value()
         else -> (SettingsHolder.supplier.get() as SettingsValues).value()
      }

// ---- from class CommonHelpers2: format() (TextFormatter; LabeledItem exists nowhere)
   /**
    * Throws ClassCastException unless item is a LabeledItem, null included.
    */
   override fun format(item: Any?): String = (item as LabeledItem).label

// ---- from companion: StatusCode constants (StatusCode exists nowhere)
      @JvmField
      val codeThousand: StatusCode = StatusCode(1000)

      init {
         // Created only for their construction side effects.
         StatusCode(1007)
         StatusCode(1008)
      }

      @JvmField
      val codeThousandTwo: StatusCode = StatusCode(1002)

// ---- from companion: applyColorModifier (Compose modifier internals: ModifierState, ModifierInfo, ModifierConfig, StatefulModifier)
      @Composable
      @JvmStatic
      fun applyColorModifier(
         modifier: Modifier,
         state: ModifierState,
         info: ModifierInfo,
         flag: Boolean,
         direction: LayoutDirection2,
         config: ModifierConfig,
         enabled: Boolean,
      ): Modifier {
         // When disabled, the modifier is returned as is and no remembered instance is kept. A new
         // StatefulModifier is built when re-enabled or when any of the five keys changes.
         if (!enabled) return modifier
         return modifier.then(
            remember(state, info, flag, direction, config) {
               StatefulModifier(state, info, flag, direction, config)
            },
         )
      }

// ---- from companion: lerpColor (Compose Color internals: Color2, ColorSpaceConstants)
      @JvmStatic
      fun lerpColor(
         start: Long,
         stop: Long,
         fraction: Float,
      ): Long {
         // Interpolates every component, alpha included, in mixSpace. The result is converted into
         // the colour space of stop. fraction is clamped to 0..1.
         val mixSpace = ColorSpaceConstants.mixSpace
         val startColor = Color2.convert(start, mixSpace)
         val stopColor = Color2.convert(stop, mixSpace)
         val startAlpha = Color2.alpha(startColor)
         val startRed = Color2.red(startColor)
         val startGreen = Color2.green(startColor)
         val startBlue = Color2.blue(startColor)
         val stopAlpha = Color2.alpha(stopColor)
         val stopRed = Color2.red(stopColor)
         val stopGreen = Color2.green(stopColor)
         val stopBlue = Color2.blue(stopColor)
         val clampedFraction = fraction.coerceIn(0f, 1f)
         return Color2.convert(
            packColorFloats(
               MathUtils.lerp(startRed, stopRed, clampedFraction),
               MathUtils.lerp(startGreen, stopGreen, clampedFraction),
               MathUtils.lerp(startBlue, stopBlue, clampedFraction),
               MathUtils.lerp(startAlpha, stopAlpha, clampedFraction),
               mixSpace,
            ),
            Color2.colorSpace(stop),
         )
      }

// ---- from companion: getMainHandler's body (CameraX's main-thread executor singleton; ObjectPool2/ObjectPool2Holder exist nowhere: the built getMainHandler calls CameraXExecutors.mainThreadExecutor())
      fun getMainHandler(): ObjectPool2 =
         ObjectPool2Holder.instance ?: synchronized(ObjectPool2Holder::class.java) {
            ObjectPool2Holder.instance ?: ObjectPool2(Handler(Looper.getMainLooper())).also { ObjectPool2Holder.instance = it }
         }

// ---- from companion: packColor's body (Compose's Color(red, green, blue, alpha, colorSpace); it reads the colour space's internal id: the built packColor calls that function)
         if (colorSpace.isRgb()) {
            // Components are clamped to 0..1 and rounded to the nearest of 256 steps. Example: red
            // 1, green 0.5, blue 0, alpha 1 give 0xFFFF8000.
            val argb =
               ((alpha.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 24) or
                  ((red.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 16) or
                  ((green.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt() shl 8) or
                  (blue.coerceIn(0f, 1f) * 255.0f + 0.5f).toInt()
            return argb.toLong() shl 32
         }
         // The upper half of model holds the component count. Only three-component spaces fit this
         // layout.
         if ((colorSpace.model shr 32).toInt() != 3) {
            throw IllegalArgumentException("Color only works with ColorSpaces with 3 components")
         }
         val id = colorSpace.id
         if (id == -1) {
            throw IllegalArgumentException("Unknown color space, please use a color space in ColorSpaces")
         }
         // Each component is clamped to its own space's range before conversion to half.
         val redMin = colorSpace.minValue(0)
         val redMax = colorSpace.maxValue(0)
         val redValue = if (red < redMin) redMin else red
         val redHalf = floatToHalf(if (redValue > redMax) redMax else redValue)
         val greenMin = colorSpace.minValue(1)
         val greenMax = colorSpace.maxValue(1)
         val greenValue = if (green < greenMin) greenMin else green
         val greenHalf = floatToHalf(if (greenValue > greenMax) greenMax else greenValue)
         val blueMin = colorSpace.minValue(2)
         val blueMax = colorSpace.maxValue(2)
         val blueValue = if (blue < blueMin) blueMin else blue
         val blueHalf = floatToHalf(if (blueValue > blueMax) blueMax else blueValue)
         val alphaValue = alpha.coerceIn(0f, 1f)
         // Alpha uses 10 bits: 1.0 maps to 1023 and 0.5 to 512.
         return (((alphaValue * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6) or
            (
               ((redHalf.toLong() and 0xffffL) shl 48) or
                  ((greenHalf.toLong() and 0xffffL) shl 32) or
                  ((blueHalf.toLong() and 0xffffL) shl 16)
            ) or
            (id.toLong() and 0x3fL)
      }

// ---- from companion: copyWithAlpha (Color2)
      @JvmStatic
      fun copyWithAlpha(
         color: Long,
         alphaFactor: Float,
      ): Long {
         // NaN, or a factor of 1 or more, returns the colour unchanged. Otherwise the existing
         // alpha is scaled. Example: alpha 0.8 with factor 0.5 gives 0.4.
         if (alphaFactor.isNaN() || alphaFactor >= 1f) {
            return color
         }
         return Color2.copy(color, Color2.alpha(color) * alphaFactor)
      }

// ---- from companion: readTagBytes, readTlvLength, rememberStateHolder (saveable state), findTagType (NFC TLV parser: ByteUtils2, MessageHelpers, TlvTag, TagRegistry, RawTag, ByteKey, TagFormat; StateHolder, SaveableRemember, RegistryLocals)
      @JvmStatic
      fun readTagBytes(stream: ByteArrayInputStream): ByteArray {
         val tagByteArray = ByteArrayOutputStream()
         var tagByte = stream.read().toByte()
         tagByteArray.write(tagByte.toInt())
         if ((tagByte.toInt() and 0b11111) == 0b11111) {
            while (true) {
               val nextByteInt = stream.read()
               if (nextByteInt < 0) {
                  break
               }
               tagByte = nextByteInt.toByte()
               tagByteArray.write(tagByte.toInt())
               if (!ByteUtils2.isContinuationByte(tagByte) ||
                  ByteUtils2.isContinuationByte(tagByte) && (tagByte.toInt() and 0b1111111) == 0
               ) {
                  break
               }
            }
         }
         return tagByteArray.toByteArray()
      }

      /**
       * A first byte below 0x80 is the length itself. 0x80 is returned as 128, the
       * indefinite-length marker. Above 0x80, the low 7 bits count the big-endian length bytes
       * that follow. Example: 0x82 0x01 0x00 gives 256.
       */
      @JvmStatic
      fun readTlvLength(stream: ByteArrayInputStream): Int {
         var length = stream.read()
         // read() returns -1 at end of stream, which is reported as a negative length.
         if (length < 0) {
            throw TlvException(MessageHelpers.concatWithNumber(length, "Negative length: "))
         }
         if (length > 127 && length != 0b10000000) {
            var longFormLength = 0
            val lengthOfLength = length and 0b1111111
            for (index in 0 until lengthOfLength) {
               val nextByteInt = stream.read()
               if (nextByteInt < 0) {
                  throw TlvException("EOS when reading length bytes")
               }
               longFormLength = (longFormLength shl 8) or nextByteInt
            }
            length = longFormLength
         }
         return length
      }

      @Composable
      @JvmStatic
      fun rememberStateHolder(): StateHolder {
         val holder: StateHolder =
            SaveableRemember.rememberSaveable(saver = StateHolder.saver, init = StateHolderInit.INSTANCE)
         holder.parentRegistry = RegistryLocals.localRegistry.current
         return holder
      }

      @JvmStatic
      fun findTagType(tagBytes: ByteArray): TlvTag {
         // Known tags are looked up by their bytes; unknown ones are treated as binary.
         return TagRegistry.tags[ByteKey(tagBytes)] ?: RawTag(tagBytes, TagFormat.BINARY, "[UNKNOWN TAG]", "")
      }

// ---- from companion: areStructurallyEqual, areTypesEqual (Kotlin type-checker: TypeContext, SimpleTypeRef, TypeRef), runInBackground (BackgroundThread)
      /**
       * Argument count, nullability markers and constructors must match before arguments are
       * compared one by one.
       */
      @JvmStatic
      fun areStructurallyEqual(
         context: TypeContext,
         first: SimpleTypeRef,
         second: SimpleTypeRef,
      ): Boolean {
         if (context.argumentsCount(first) != context.argumentsCount(second) ||
            context.isMarkedNullable(first) != context.isMarkedNullable(second) ||
            context.isDefinitelyNotNull(first) != context.isDefinitelyNotNull(second) ||
            !context.areEqualConstructors(context.typeConstructor(first), context.typeConstructor(second))
         ) {
            return false
         }
         if (context.identicalArguments(first, second)) {
            return true
         }
         val count = context.argumentsCount(first)
         for (index in 0 until count) {
            val firstArgument = context.getArgument(first, index)
            val secondArgument = context.getArgument(second, index)
            // A star projection matches only another star projection. Other arguments need equal
            // variance and equal types.
            if (context.isStarProjection(firstArgument) != context.isStarProjection(secondArgument)) {
               return false
            }
            if (!context.isStarProjection(firstArgument)) {
               if (context.getVariance(firstArgument) != context.getVariance(secondArgument)) {
                  return false
               }
               val firstType = context.getType(firstArgument)!!
               val secondType = context.getType(secondArgument)!!
               if (!areTypesEqual(context, firstType, secondType)) {
                  return false
               }
            }
         }
         return true
      }

      /**
       * Two simple types compare structurally, and two flexible types compare both bounds. A
       * simple type never equals a flexible one here.
       */
      @JvmStatic
      fun areTypesEqual(
         context: TypeContext,
         first: TypeRef,
         second: TypeRef,
      ): Boolean {
         if (first === second) {
            return true
         }
         val firstSimple = context.asSimpleType(first)
         val secondSimple = context.asSimpleType(second)
         if (firstSimple != null && secondSimple != null) {
            return areStructurallyEqual(context, firstSimple, secondSimple)
         }
         val firstFlexible = context.asFlexibleType(first)
         val secondFlexible = context.asFlexibleType(second)
         if (firstFlexible != null && secondFlexible != null) {
            return areStructurallyEqual(context, context.lowerBound(firstFlexible), context.lowerBound(secondFlexible)) &&
               areStructurallyEqual(context, context.upperBound(firstFlexible), context.upperBound(secondFlexible))
         }
         return false
      }

      @JvmStatic
      fun runInBackground(block: () -> Unit) {
         // Starts a new thread on each call.
         BackgroundThread(block).start()
      }

// ---- from companion: toSrgbArgbInt (Color2), toDurationFromDouble (kotlin.time's internal double conversion, MathUtils2)
      /**
       * After conversion to sRGB, the ARGB int sits in the upper 32 bits.
       */
      @JvmStatic
      fun toSrgbArgbInt(color: Long): Int = (Color2.convert(color, ColorSpaceConstants.srgb) ushr 32).toInt()

      @JvmStatic
      fun toDurationFromDouble(
         value: Double,
         unit: TimeUnit2,
      ): Long {
         val nanos = MathUtils2.convertDuration(value, unit, TimeUnit2.NANOSECONDS)
         // NaN cannot be encoded and is rejected here.
         if (nanos.isNaN()) {
            throw IllegalArgumentException("Duration value cannot be NaN.")
         }
         val roundedNanos = nanos.roundToLong()
         // 4611686018426999999 ns is the largest magnitude whose doubled value still fits a Long
         // and that ends on a whole millisecond (4611686018426 ms + 999999 ns). Beyond it the
         // value is stored in milliseconds and sub-millisecond precision is lost.
         return if (-4611686018426999999L <= roundedNanos && roundedNanos < 4611686018427000000L) {
            encodeShortDuration(roundedNanos)
         } else {
            durationFromMillis(MathUtils2.convertDuration(value, unit, TimeUnit2.MILLISECONDS).roundToLong())
         }
      }

// ---- from companion: packColorFloats, floatToHalf (Compose's UncheckedColor and half-float packing: ColorSpaceId)
      @JvmStatic
      fun packColorFloats(
         red: Float,
         green: Float,
         blue: Float,
         alpha: Float,
         colorSpace: ColorSpaceId,
      ): Long {
         // Uses the same layouts as packColor, but red, green and blue are not clamped and the
         // space is not validated. Only the half-float alpha is clamped.
         if (colorSpace.isRgb()) {
            val argb =
               ((alpha * 255.0f + 0.5f).toInt() shl 24) or
                  ((red * 255.0f + 0.5f).toInt() shl 16) or
                  ((green * 255.0f + 0.5f).toInt() shl 8) or
                  (255.0f * blue + 0.5f).toInt()
            return argb.toLong() shl 32
         }
         val redHalf = floatToHalf(red)
         val greenHalf = floatToHalf(green)
         val blueHalf = floatToHalf(blue)
         return ((greenHalf.toLong() and 0xffffL) shl 32) or
            ((redHalf.toLong() and 0xffffL) shl 48) or
            ((blueHalf.toLong() and 0xffffL) shl 16) or
            (((Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3ffL) shl 6) or
            (colorSpace.id.toLong() and 0x3fL)
      }

      // Converts a float to the bits of an IEEE 754 half-precision value.
      private fun floatToHalf(value: Float): Short {
         val bits = value.toRawBits()
         val sign = bits ushr 31
         var exponent = (bits ushr 23) and 0xff
         val significand = bits and 0x7fffff
         val outExponent: Int
         val outSignificand: Int
         // Float exponent 255 means infinity or NaN. The half keeps exponent 31 and sets
         // significand 512 only for NaN, so NaN stays NaN and infinity stays infinity.
         if (exponent == 255) {
            outSignificand = if (significand != 0) 512 else 0
            outExponent = 31
         } else {
            // Rebiases from the float exponent bias of 127 to the half bias of 15 (127 - 15 =
            // 112). A result of 1..30 is a normal half; 0 or below is subnormal or zero.
            exponent -= 112
            if (exponent >= 31) {
               outExponent = 31
               outSignificand = 0
            } else if (exponent <= 0) {
               // Below -10 even the leading bit would shift out of the 10-bit significand, so the
               // value becomes a signed zero.
               if (exponent >= -10) {
                  // Restores the implicit leading 1 and shifts it into subnormal position.
                  // Example: 2^-15 rebiases to 0, 0x800000 shr 1 is 0x400000, and shr 13 gives
                  // 0x200, the half subnormal for 2^-15.
                  val shifted = (significand or 0x800000) shr (1 - exponent)
                  // Bit 0x1000 is the highest bit dropped by the 13-bit shift. Adding 8192, one
                  // unit after the shift, rounds up when that bit is set.
                  outSignificand = (if ((shifted and 0x1000) != 0) shifted + 8192 else shifted) shr 13
               } else {
                  outSignificand = 0
               }
               outExponent = 0
            } else {
               outSignificand = significand shr 13
               if ((bits and 0x1000) != 0) {
                  // Rounds up when the first dropped bit is set. The +1 on the combined exponent
                  // and significand may carry into the exponent, giving the next power of two.
                  // Example: 1.0f gives exponent 15 and significand 0, so 0x3C00.
                  return ((((exponent shl 10) or outSignificand) + 1) or (sign shl 15)).toShort()
               }
               outExponent = exponent
            }
         }
         return (outSignificand or ((sign shl 15) or (outExponent shl 10))).toShort()
      }

// ---- from companion: parseIsoDuration (kotlin.time's ISO parser: DurationMath, TimeUnit2)
      /**
       * Accepts an optional sign, then 'P', an optional day count, then after 'T' hours, minutes
       * and seconds. "-P1DT2H30M" and "PT1.5S" parse. Years, months, weeks, and "P" or "PT" alone
       * are rejected.
       */
      @JvmStatic
      fun parseIsoDuration(value: String): Long {
         val length = value.length
         if (length == 0) {
            throw IllegalArgumentException("The string is empty")
         }
         val firstChar = value[0]
         val signLength = if (firstChar == '+' || firstChar == '-') 1 else 0
         val negative = signLength > 0 && value.startsWith('-')
         if (length <= signLength) {
            throw IllegalArgumentException("No components")
         }
         if (value[signLength] != 'P') {
            throw IllegalArgumentException()
         }
         val start = signLength + 1
         if (start == length) {
            throw IllegalArgumentException()
         }
         var inTimePart = false
         var unit: TimeUnit2? = null
         var index = start
         var duration = 0L
         while (index < length) {
            if (value[index] == 'T') {
               if (inTimePart) {
                  // Already in time
                  throw IllegalArgumentException()
               }
               // A trailing 'T' with nothing after it is rejected.
               inTimePart = true
               index++
               if (index == length) {
                  throw IllegalArgumentException()
               }
               continue
            }
            var end = index
            while (end < value.length) {
               val current = value[end]
               // Signs and dots are accepted anywhere in the number. Parsing the collected text
               // decides whether it is valid.
               if ((current in '0'..'9') || "+-.".contains(current)) {
                  end++
                  continue
               }
               break
            }
            val valueStr = value.substring(index, end)
            if (valueStr.isEmpty()) {
               throw IllegalArgumentException()
            }
            val unitIndex = valueStr.length + index
            if (unitIndex < 0 || unitIndex >= value.length) {
               throw IllegalArgumentException("Missing unit for value $valueStr")
            }
            val unitSymbol = value[unitIndex]
            index = unitIndex + 1
            val newUnit =
               if (!inTimePart) {
                  when (unitSymbol) {
                     'D' -> TimeUnit2.DAYS
                     else -> throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitSymbol")
                  }
               } else {
                  when (unitSymbol) {
                     'H' -> TimeUnit2.HOURS
                     'M' -> TimeUnit2.MINUTES
                     'S' -> TimeUnit2.SECONDS
                     else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitSymbol")
                  }
               }

            // Units must strictly decrease, D then H then M then S, so a repeated or reordered
            // component such as "PT1M1H" or "PT1H1H" throws.
            if (unit != null && unit <= newUnit) {
               throw IllegalArgumentException("Unexpected order of duration components")
            }
            val dotIndex = valueStr.indexOf('.')
            duration =
               if (newUnit == TimeUnit2.SECONDS && dotIndex > 0) {
                  val intPart = valueStr.substring(0, dotIndex)
                  var duration2 = DurationMath.plus(duration, durationOfLong(parseLongOrClamp(intPart), newUnit))
                  val fractPart = valueStr.substring(dotIndex)
                  duration2 = DurationMath.plus(duration2, toDurationFromDouble(fractPart.toDouble(), newUnit))
                  duration2
               } else {
                  DurationMath.plus(duration, durationOfLong(parseLongOrClamp(valueStr), newUnit))
               }
            unit = newUnit
         }
         if (negative) {
            // Negates the magnitude held above bit 0 and keeps bit 0, which separates nanosecond
            // from millisecond encoding. Example: 5 ns is stored as 10 and becomes -10. 3 ms is
            // stored as 7 and becomes -6 + 1 = -5, which is -3 ms.
            duration = (-(duration shr 1) shl 1) + (duration.toInt() and 1)
         }
         return duration
      }

// ---- from companion: blendColors (Color2), decodeFromStream (kotlinx JSON stream decoding: JsonCodec, StreamReader, StreamDecoding), getSharedSingleton (SharedSingleton)
      @JvmStatic
      fun blendColors(
         foreground: Long,
         background: Long,
      ): Long {
         // Blends non-premultiplied colours source-over in the background's colour space. outAlpha
         // = bgAlpha * (1 - fgAlpha) + fgAlpha, and each channel is alpha-weighted and divided by
         // outAlpha. Example: fg alpha 0.5 over an opaque bg gives alpha 1 and red = (bgRed +
         // fgRed) / 2.
         val converted = Color2.convert(foreground, Color2.colorSpace(background))
         val backgroundAlpha = Color2.alpha(background)
         val foregroundAlpha = Color2.alpha(converted)
         val remaining = 1.0f - foregroundAlpha
         val resultAlpha = backgroundAlpha * remaining + foregroundAlpha
         val foregroundRed = Color2.red(converted)
         val backgroundRed = Color2.red(background)
         // A fully transparent result gets zero components instead of a division by zero.
         val red =
            if (resultAlpha == 0.0f) 0.0f else (backgroundRed * backgroundAlpha * remaining + foregroundRed * foregroundAlpha) / resultAlpha
         val foregroundGreen = Color2.green(converted)
         val backgroundGreen = Color2.green(background)
         val green =
            if (resultAlpha == 0.0f) 0.0f else (backgroundGreen * backgroundAlpha * remaining + foregroundGreen * foregroundAlpha) / resultAlpha
         val foregroundBlue = Color2.blue(converted)
         val backgroundBlue = Color2.blue(background)
         return packColorFloats(
            red,
            green,
            if (resultAlpha != 0.0f) (backgroundBlue * backgroundAlpha * remaining + foregroundBlue * foregroundAlpha) / resultAlpha else 0.0f,
            resultAlpha,
            Color2.colorSpace(background),
         )
      }

      @JvmStatic
      fun <T> decodeFromStream(
         json: JsonCodec,
         deserializer: Deserializer<T>,
         stream: InputStream,
      ): T {
         // release runs even when decoding throws.
         val reader = StreamReader(stream)
         try {
            return StreamDecoding.decode(json, deserializer, reader)
         } finally {
            reader.release()
         }
      }

      @JvmStatic
      fun getSharedSingleton(): SharedSingleton =
         SharedSingleton.instance ?: synchronized(SharedSingleton::class.java) {
            SharedSingleton.instance ?: SharedSingleton().also { SharedSingleton.instance = it }
         }


// ---- from companion: readTlvElement (NFC TLV parser: TlvElement, ByteUtils2, MessageHelpers, MessageBuilder)
      /**
       * Reads one tag-length-value element and skips 0x00 and 0xFF padding before and after it.
       * The stream is left after the element and its trailing padding.
       */
      @JvmStatic
      fun readTlvElement(stream: ByteArrayInputStream): TlvElement {
         if (stream.available() < 2) {
            throw TlvException(MessageHelpers.concatWithNumber(stream.available(), "Error parsing data. Available bytes < 2 . Length="))
         }

         // Skip leading 0xFF and 0x00 padding bytes.
         stream.mark(0)
         var nextByteInt = stream.read()
         while (true) {
            // read() gives 0xFF as 255. Converting it to a byte makes it -1, while end of stream
            // stays -1 in nextByteInt.
            val nextByte = nextByteInt.toByte().toInt()
            if (nextByteInt == -1 || nextByte != -1 && nextByte != 0) {
               break
            }
            stream.mark(0)
            nextByteInt = stream.read()
         }
         stream.reset()

         // Checked again because the padding may have used up the input.
         if (stream.available() < 2) {
            throw TlvException(MessageHelpers.concatWithNumber(stream.available(), "Error parsing data. Available bytes < 2 . Length="))
         }
         val tagBytes = readTagBytes(stream)
         stream.mark(0)

         // The length is parsed once only to learn how many bytes it spans. Those raw bytes are
         // then re-read after reset.
         val availableBefore = stream.available()
         var length: Int = readTlvLength(stream)
         val availableAfter = stream.available()

         stream.reset()

         // Length of length bytes = available before reading length bytes - available after reading length bytes
         val numberOfLengthBytes = availableBefore - availableAfter
         val lengthByteBuffer = ByteArray(numberOfLengthBytes)
         // The count includes the first length byte, so long form allows at most three following
         // bytes.
         if (numberOfLengthBytes == 0 || numberOfLengthBytes > 4) {
            throw TlvException(
               MessageHelpers.concatWithNumber(numberOfLengthBytes, "Number of length bytes must be from 1 to 4. Found "),
            )
         }
         stream.read(lengthByteBuffer, 0, numberOfLengthBytes)
         val lengthValue: Int = ByteUtils2.bytesToInt(lengthByteBuffer)

         val tagType = findTagType(tagBytes)

         val valueBuffer: ByteArray

         // 128 is the indefinite-length marker 0x80 taken from the raw length bytes.
         if (lengthValue == 128) {
            // Indefinite length: the value runs up to the first pair of zero bytes.
            stream.mark(0)
            // Starts non-zero so the first byte cannot complete a terminator pair.
            var previousByte = 1
            var bytesRead = 0
            while (true) {
               val currentByte = stream.read()
               if (currentByte < 0) {
                  throw TlvException(
                     MessageHelpers.concatWithNumber(
                        stream.available(),
                        "Error parsing data. TLV length byte indicated indefinite length, but EOS was reached before 0x0000 was found ",
                     ),
                  )
               }
               if (previousByte == 0 && currentByte == 0) {
                  // Excludes the first zero of the terminator. Example: for 12 34 00 00, three
                  // bytes are counted before the pair completes, so the length is 2. Only the
                  // value is re-read after reset; the trailing padding skip then consumes the two
                  // zeros.
                  length = bytesRead - 1
                  break
               }
               bytesRead++
               previousByte = currentByte
            }
            valueBuffer = ByteArray(length)
            stream.reset()
            stream.read(valueBuffer, 0, length)
         } else {
            // A definite length longer than the remaining input throws rather than returning a
            // short value.
            if (stream.available() < length) {
               throw TlvException(
                  MessageBuilder.buildMessage(
                     "Length byte(s) indicated ",
                     " value bytes, but only ",
                     " are available",
                     length,
                     stream.available(),
                  ),
               )
            }
            valueBuffer = ByteArray(length)
            stream.read(valueBuffer, 0, length)
         }

         // Skip trailing 0xFF and 0x00 padding bytes.
         stream.mark(0)
         nextByteInt = stream.read()
         while (true) {
            val nextByte = nextByteInt.toByte().toInt()
            if (nextByteInt == -1 || nextByte != -1 && nextByte != 0) {
               break
            }
            stream.mark(0)
            nextByteInt = stream.read()
         }
         stream.reset()

         // For indefinite length, the reported length is the measured value size, not 128.
         return TlvElement(tagType, length, valueBuffer)
      }

// ---- from companion: findTlvValue, findAllTlvs (TlvTag, TlvElement, ListUtils), getGlobalSingleton (GlobalSingleton)
      /**
       * Searches depth-first in stream order and returns the value of the first element whose tag
       * is in tag. A matching element is returned whole and not searched inside. Non-matching
       * constructed elements are searched recursively. Null input gives null, and parse errors
       * from readTlvElement propagate.
       */
      @JvmStatic
      fun findTlvValue(
         bytes: ByteArray?,
         vararg tag: TlvTag,
      ): ByteArray? {
         if (bytes == null) {
            return null
         }
         val stream = ByteArrayInputStream(bytes)

         while (stream.available() > 0) {
            val currentTlv = readTlvElement(stream)
            val tagType = currentTlv.tag
            val value = currentTlv.value

            if (ListUtils.contains(tagType, *tag)) {
               return value
            } else if (tagType.isConstructed()) {
               val found =
                  findTlvValue(
                     value,
                     *Arrays.copyOf(tag, tag.size),
                  )
               if (found != null) {
                  return found
               }
            }
         }
         return null
      }

      /**
       * Collects every match in stream order, including matches nested in non-matching constructed
       * elements. Matched elements are not searched inside.
       */
      @JvmStatic
      fun findAllTlvs(
         bytes: ByteArray,
         vararg tag: TlvTag,
      ): ArrayList<TlvElement> {
         val tlvList = ArrayList<TlvElement>()
         val stream = ByteArrayInputStream(bytes)
         while (stream.available() > 0) {
            val currentTlv = readTlvElement(stream)
            val tagType = currentTlv.tag
            if (ListUtils.contains(tagType, *tag)) {
               tlvList.add(currentTlv)
            } else if (tagType.isConstructed()) {
               tlvList.addAll(
                  findAllTlvs(
                     currentTlv.value,
                     *Arrays.copyOf(tag, tag.size),
                  ),
               )
            }
         }
         return tlvList
      }

      @JvmStatic
      fun getGlobalSingleton(): GlobalSingleton =
         GlobalSingleton.instance ?: synchronized(GlobalSingleton::class.java) {
            GlobalSingleton.instance ?: GlobalSingleton().also { GlobalSingleton.instance = it }
         }
// ---- from companion: next/previousGraphemeBoundary's emoji lookup (EmojiCompat's package-private processor: the built functions call EmojiCompat.getEmojiEnd/getEmojiStart)
            val processor = emojiCompat.F.Code
                     processor.process(
                        text,
                        Math.max(0, index - 16),
                        Math.min(text.length, index + 16),
                        Int.MAX_VALUE,
                        true,
                        EmojiSpanProcessor.BoundaryCallback(index),
                     ).end

            val processor = emojiCompat.F.Code
                     processor.process(
                        text,
                        Math.max(0, previous - 16),
                        Math.min(text.length, previous + 16),
                        Int.MAX_VALUE,
                        true,
                        EmojiSpanProcessor.BoundaryCallback(previous),
                     ).start
