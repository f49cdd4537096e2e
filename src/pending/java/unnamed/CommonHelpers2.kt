package unnamed

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.emoji2.text.lPt7
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import com.ixratia.nfc.exception.TlvException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.text.BreakIterator
import java.text.DecimalFormatSymbols
import java.util.Arrays
import java.util.Locale
import kotlin.math.roundToLong
import org.xmlpull.v1.XmlPullParser

class CommonHelpers2(
   @JvmField val kind: Int,
) : Reducer<Action, AppState, AppState>, Enablable, TextFormatter, Provider3 {
   /**
    * Kind 24 reads ConfigHolder. Every other kind, including the shared 1, 2 and 4, reads
    * SettingsHolder.
    */
   override fun provide(): Any =
      when (kind) {
         24 -> (ConfigHolder.supplier.get() as ConfigValues).value()
         else -> (SettingsHolder.supplier.get() as SettingsValues).value()
      }

   /**
    * Rebuilds AppState from thirteen slices. A slice goes through its reducer only when the action
    * has that slice's action type; otherwise it is carried over unchanged. tracer.trace runs
    * before each reducer that runs. A reducer returning another type fails at the following cast.
    */
   override fun reduce(
      action: Action,
      state: AppState,
      appState: AppState,
   ): AppState {
      val currentState = state as AppState
      val currentAppState = appState as AppState
      val tracer = ReducerTracer.instance
      val screenReducer = ActionReducer3
      var screen = currentState.currentScreenState
      if (action is Action) {
         tracer.trace(action, screenReducer)
         // Screen, status and address reducers receive appState as passed in, not the slices
         // already reduced in this call.
         screen = screenReducer.reduce(action, screen, currentAppState)
      }
      val currentScreenState = screen as Screen
      val permissionReducer = PermissionsReducer
      var permission = currentState.permissionState
      if (action is PermissionAction) {
         tracer.trace(action, permissionReducer)
         permission = permissionReducer.reduceState(action, permission)
      }
      val permissionState = permission as PermissionState
      val lifecycleReducer = FlowStateReducer
      var lifecycle = currentState.activityLifecycleState
      if (action is LifecycleEvent) {
         tracer.trace(action, lifecycleReducer)
         lifecycle = lifecycleReducer.reduceState(action, lifecycle)
      }
      val activityLifecycleState = lifecycle as LifecycleState
      val locationReducer = LocationStateReducer
      var location = currentState.currentLocation
      if (action is PhoneNumberAction) {
         tracer.trace(action, locationReducer)
         location = locationReducer.reduceState(action, location)
      }
      val currentLocation = location as LocationState
      val fallbackLocationReducer = FallbackLocationReducer
      var fallback = currentState.fallbackLocation
      if (action is MapCenterAction) {
         tracer.trace(action, fallbackLocationReducer)
         fallback = fallbackLocationReducer.reduceState(action, fallback)
      }
      val fallbackLocation = fallback as GeoPoint
      val statusReducer = ActionReducer7
      var statusValue = currentState.bottomSheetState
      if (action is HasAnalyticsString) {
         tracer.trace(action, statusReducer)
         statusValue = statusReducer.reduce(action, statusValue, currentAppState)
      }
      // bottomSheetState and popupState are the only nullable slices.
      val status = statusValue as BottomSheetState?
      val addressReducer = ConfirmButtonReducer
      var addressValue = currentState.popupState
      if (action is Action) {
         tracer.trace(action, addressReducer)
         addressValue = addressReducer.reduce(action, addressValue, currentAppState)
      }
      val geoPickerAddress = addressValue as PopupState?
      val activityResultsReducer = ScreenStateReducer4
      var activityResults = currentState.storedActivityResults
      if (action is Action2) {
         tracer.trace(action, activityResultsReducer)
         activityResults = activityResultsReducer.reduceState(action, activityResults)
      }
      val storedActivityResults = activityResults as ScreenState
      val supportReducer = StateReducer8
      var support = currentState.supportState
      if (action is StateMarker) {
         tracer.trace(action, supportReducer)
         support = supportReducer.reduceState(action, support)
      }
      val supportState = support as SupportState
      val fcmReducer = FcmReducer
      var fcm = currentState.fcmState
      if (action is FcmAction) {
         tracer.trace(action, fcmReducer)
         fcm = fcmReducer.reduceState(action, fcm)
      }
      val fcmState = fcm as FcmState
      val publicKeyReducer = ActionReducer4
      var publicKey = currentState.publicKeyState
      if (action is PublicKeyAction) {
         tracer.trace(action, publicKeyReducer)
         publicKey = publicKeyReducer.reduceState(action, publicKey)
      }
      val publicKeyState = publicKey as PublicKeyState
      val v2RayReducer = ModuleStatusReducer
      var v2Ray = currentState.v2RayState
      if (action is ModuleStatusAction) {
         tracer.trace(action, v2RayReducer)
         v2Ray = v2RayReducer.reduceState(action, v2Ray)
      }
      val v2RayState = v2Ray as V2RayState
      val debugMenuReducer = DebugMenuReducer
      var debugMenu = currentState.debugMenuState
      if (action is DebugMenuAction) {
         tracer.trace(action, debugMenuReducer)
         debugMenu = debugMenuReducer.reduceState(action, debugMenu)
      }
      val debugMenuState = debugMenu as DebugMenuState
      // Arguments are positional and must stay in AppState's constructor order.
      return AppState(
         currentScreenState,
         permissionState,
         activityLifecycleState,
         currentLocation,
         fallbackLocation,
         status,
         geoPickerAddress,
         storedActivityResults,
         supportState,
         fcmState,
         publicKeyState,
         v2RayState,
         debugMenuState,
      )
   }

   /**
    * Throws ClassCastException unless item is a LabeledItem, null included.
    */
   override fun format(item: Any?): String = (item as LabeledItem).label

   companion object {
      @JvmField
      val typeOne: CommonHelpers2 = CommonHelpers2(1)

      @JvmField
      val typeTwo: CommonHelpers2 = CommonHelpers2(2)

      @JvmField
      val typeFour: CommonHelpers2 = CommonHelpers2(4)

      @JvmField
      val codeThousand: StatusCode = StatusCode(1000)

      init {
         // Created only for their construction side effects.
         StatusCode(1007)
         StatusCode(1008)
      }

      @JvmField
      val codeThousandTwo: StatusCode = StatusCode(1002)

      @JvmField
      var watchCache: Boolean? = null

      @JvmField
      var cnGoogleCache: Boolean? = null

      /**
       * The second check inside the lock stops racing callers from building two instances.
       */
      @JvmStatic
      fun getLazySingleton(): LazySingleton =
         LazySingleton.instance ?: synchronized(LazySingleton::class.java) {
            LazySingleton.instance ?: LazySingleton().also { LazySingleton.instance = it }
         }

      @JvmStatic
      fun shiftToHigh32(value: Long): Long = value shl 32

      /**
       * Only inspects the current event and does not advance the parser.
       */
      @JvmStatic
      fun isEndTagNamed(
         parser: XmlPullParser,
         name: String,
      ): Boolean = parser.eventType == XmlPullParser.END_TAG && parser.name == name

      @JvmStatic
      fun isStartTagNamed(
         parser: XmlPullParser,
         name: String,
      ): Boolean = parser.eventType == XmlPullParser.START_TAG && parser.name == name

      /**
       * Bits sign-extended by toLong are shifted out, so a negative int such as 0xFF000000 keeps
       * its exact pattern.
       */
      @JvmStatic
      fun toHigh32Bits(value: Int): Long = value.toLong() shl 32

      /**
       * Returns only whether the cn.google feature is present. Both answers are cached for the
       * life of the process, so the first context's package manager decides.
       */
      @TargetApi(26)
      @JvmStatic
      fun isWatchDevice(context: Context): Boolean {
         val packageManager = context.packageManager
         if (watchCache == null) {
            watchCache = packageManager.hasSystemFeature("android.hardware.type.watch")
         }
         // The watch feature is cached but does not affect the result.
         watchCache!!
         if (cnGoogleCache == null) {
            cnGoogleCache = context.packageManager.hasSystemFeature("cn.google")
         }
         return cnGoogleCache!!
      }

      @JvmField
      var flagB: Boolean? = null

      @JvmField
      var flagC: Boolean? = null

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

      @JvmStatic
      fun luminance(color: Long): Float {
         val colorSpace: ColorSpaceId = Color2.colorSpace(color)
         // Only RGB-model spaces have the eotf used below; any other model throws.
         if (!ColorModels.equalsModel(colorSpace.model, ColorModels.RGB)) {
            throw IllegalArgumentException(
               "The specified color must be encoded in an RGB color space. " +
                  "The supplied color space is " + ColorModels.nameOf(colorSpace.model),
            )
         }
         val rgbSpace = colorSpace as CustomRgbColorSpace
         val red = Color2.red(color).toDouble()
         val transfer = rgbSpace.eotf
         val linearRed = transfer.invoke(red)
         val linearGreen = transfer.invoke(Color2.green(color).toDouble())
         // 0.2126, 0.7152 and 0.0722 are the sRGB/Rec. 709 luminance weights. They are applied to
         // components linearised through the space's eotf. The result is then clamped to 0..1.
         val result = (transfer.invoke(Color2.blue(color).toDouble()) * 0.0722 + (linearGreen * 0.7152 + linearRed * 0.2126)).toFloat()
         val clamped: Float
         clamped = if (result < 0f) 0f else result
         return if (clamped > 1f) 1f else clamped
      }

      /**
       * Same creation scheme; the pool's Handler always posts to the main looper.
       */
      @JvmStatic
      fun getMainHandler(): ObjectPool2 =
         ObjectPool2Holder.instance ?: synchronized(ObjectPool2Holder::class.java) {
            ObjectPool2Holder.instance ?: ObjectPool2(Handler(Looper.getMainLooper())).also { ObjectPool2Holder.instance = it }
         }

      /**
       * Uses two layouts. When isRgb() holds, 8-bit ARGB sits in the upper 32 bits and the lower
       * 32 bits are zero. Otherwise red, green and blue are half floats at bits 48, 32 and 16,
       * alpha is 10 bits at bits 6..15, and the colour space id fills bits 0..5.
       */
      @JvmStatic
      fun packColor(
         red: Float,
         green: Float,
         blue: Float,
         alpha: Float,
         colorSpace: ColorSpaceId,
      ): Long {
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

      @JvmStatic
      fun applyCurrencySymbol(
         symbols: DecimalFormatSymbols,
         currencyCode: String,
         locale: Locale,
      ) {
         // Only these four codes are overridden; any other code keeps its existing symbol. AED
         // gets a trailing non-breaking space except for Russian and French.
         when (currencyCode) {
            "RUB" -> symbols.currencySymbol = "₽"
            "EUR" -> symbols.currencySymbol = "€"
            "AED" -> {
               symbols.currencySymbol =
                  if (locale.language == "ru" || locale.language == "fr") "AED" else "AED\u00A0"
            }
            "GBP" -> symbols.currencySymbol = "£"
         }
      }

      /**
       * Parses a decimal Long and drops a leading '+'. Digits-only input longer than 16 digits,
       * sign not counted, is never parsed. It becomes Long.MIN_VALUE with a leading '-' and
       * Long.MAX_VALUE otherwise, even when it would fit. An empty string throws
       * NumberFormatException.
       */
      @JvmStatic
      fun parseLongOrClamp(value: String): Long {
         val length = value.length
         val signLength = if (length > 0 && value[0] in "+-") 1 else 0
         val mayOverflow = length - signLength > 16

         return if (mayOverflow) {
            val digitsOnly = value.substring(signLength).all { it in '0'..'9' }
            // Long input containing anything besides digits falls through to toLong, which throws.
            if (digitsOnly) {
               if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            } else {
               (if (value.startsWith("+")) value.drop(1) else value).toLong()
            }
         } else {
            val numericStr = if (value.startsWith("+")) value.drop(1) else value
            numericStr.toLong()
         }
      }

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

      @JvmStatic
      fun throwIllegal(message: String): Nothing = throw IllegalArgumentException(message)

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

      @JvmStatic
      fun durationOfInt(
         value: Int,
         unit: TimeUnit2,
      ): Long =
         if (unit <= TimeUnit2.SECONDS) {
            encodeShortDuration(MathUtils2.convertLongDuration(value.toLong(), unit, TimeUnit2.NANOSECONDS))
         } else {
            durationOfLong(value.toLong(), unit)
         }

      /**
       * Alpha is always 0xFF. Each channel keeps only its low 8 bits, so 256 becomes 0.
       */
      @JvmStatic
      fun rgbColor(
         red: Int,
         green: Int,
         blue: Int,
      ): Long =
         toHigh32Bits(
            ((red and 0xff) shl 16) or 0xff000000.toInt() or ((green and 0xff) shl 8) or (blue and 0xff),
         )

      @JvmStatic
      fun durationOfLong(
         value: Long,
         unit: TimeUnit2,
      ): Long {
         // This is the nanosecond limit expressed in the caller's unit. Values within it are
         // stored in nanoseconds; larger ones go to milliseconds.
         val maxInUnit = MathUtils2.convertLongDuration(4611686018426999999L, TimeUnit2.NANOSECONDS, unit)
         if (-maxInUnit <= value && value <= maxInUnit) {
            return encodeShortDuration(MathUtils2.convertLongDuration(value, unit, TimeUnit2.NANOSECONDS))
         }
         // TimeUnit.convert saturates at Long.MIN_VALUE and MAX_VALUE. The clamp to ±(2^62 - 1)
         // then keeps the left shift in encodeLongDuration from overflowing.
         val longMillis =
            TimeUnit2.MILLISECONDS.timeUnit
               .convert(value, unit.timeUnit)
               .coerceIn(-4611686018427387903L, 4611686018427387903L)
         return encodeLongDuration(longMillis)
      }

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
               outExponent = 49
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

      @JvmStatic
      fun wrapPrimitiveClass(type: Class<*>): Class<*> {
         // Primitive classes map to their boxed classes and void to Void. Any other class is
         // returned as is.
         if (type == Int::class.javaPrimitiveType) return Int::class.javaObjectType
         if (type == Float::class.javaPrimitiveType) return Float::class.javaObjectType
         if (type == Byte::class.javaPrimitiveType) return Byte::class.javaObjectType
         if (type == Double::class.javaPrimitiveType) return Double::class.javaObjectType
         if (type == Long::class.javaPrimitiveType) return Long::class.javaObjectType
         if (type == Char::class.javaPrimitiveType) return Char::class.javaObjectType
         if (type == Boolean::class.javaPrimitiveType) return Boolean::class.javaObjectType
         if (type == Short::class.javaPrimitiveType) return Short::class.javaObjectType
         if (type == Void.TYPE) return Void::class.java
         return type
      }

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

      @JvmStatic
      fun requireArgument(condition: Boolean) {
         if (!condition) throw IllegalArgumentException()
      }

      @JvmStatic
      fun checkArgumentWithMessage(
         condition: Boolean,
         message: String?,
      ) {
         if (!condition) throw IllegalArgumentException(message.toString())
      }

      @JvmStatic
      fun checkRange(
         name: String,
         value: Int,
         lower: Int,
         upper: Int,
      ) {
         // Both bounds are inclusive.
         if (value < lower) throw IllegalArgumentException("$name is out of range of [$lower, $upper] (too low)")
         if (value > upper) throw IllegalArgumentException("$name is out of range of [$lower, $upper] (too high)")
      }

      @JvmStatic
      fun checkNonNegative(value: Int) {
         if (value < 0) throw IllegalArgumentException()
      }

      @JvmStatic
      fun checkNotNullWithMessage(
         value: Any?,
         message: String?,
      ) {
         // A null message becomes the text "null".
         if (value == null) throw NullPointerException(message.toString())
      }

      @JvmStatic
      fun checkState(
         message: String,
         condition: Boolean,
      ) {
         if (!condition) throw IllegalStateException(message)
      }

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

      // Millisecond-range durations are stored shifted left with the low bit set.
      @JvmStatic
      fun encodeLongDuration(value: Long): Long = value shl 1 or 1

      @JvmStatic
      fun durationFromMillis(millis: Long): Long {
         // Under 4611686018427 ms in magnitude, multiplying by 1,000,000 stays inside the
         // nanosecond range. Larger values stay in milliseconds, clamped so the shift by one
         // cannot overflow.
         if ((-4611686018426L <= millis) && millis < 4611686018427L) {
            return encodeShortDuration(millis * 1_000_000)
         } else {
            val longMillis = millis.coerceIn(-4611686018427387903L, 4611686018427387903L)
            return encodeLongDuration(longMillis)
         }
      }

      // Nanosecond-range durations are stored shifted left with the low bit clear.
      @JvmStatic
      fun encodeShortDuration(value: Long): Long = value shl 1

      /**
       * Returns the boundary after index, preferring the end of an emoji covering index. The emoji
       * path runs only when lPt7.Z() holds and C().Code() returns 1, and it scans at most 16
       * characters either side. Otherwise BreakIterator decides, returning DONE (-1) at the end of
       * text.
       */
      @JvmStatic
      fun nextGraphemeBoundary(
         index: Int,
         text: String,
      ): Int {
         val configured = lPt7.Z()
         var emojiBoundary: Int? = null
         var emojiCompat: lPt7? = null
         if (configured) {
            val instance = lPt7.C()
            if (instance.Code() == 1) {
               emojiCompat = instance
            }
         }
         if (emojiCompat != null) {
            val processor = emojiCompat.F.Code
            var spanEnd = -1
            if (index >= 0 && index < text.length) {
               val chars: CharSequence = text
               val spans =
                  if (chars is Spanned) chars.getSpans(index, index + 1, EmojiMarkerSpan::class.java) else emptyArray<EmojiMarkerSpan>()
               spanEnd =
                  if (chars is Spanned && spans.isNotEmpty()) {
                     chars.getSpanEnd(spans[0])
                  } else {
                     processor.process(
                        text,
                        Math.max(0, index - 16),
                        Math.min(text.length, index + 16),
                        Int.MAX_VALUE,
                        true,
                        EmojiSpanProcessor.BoundaryCallback(index),
                     ).end
                  }
            }
            if (spanEnd != -1) {
               emojiBoundary = spanEnd
            }
         }
         if (emojiBoundary != null) {
            return emojiBoundary
         }
         val characterInstance = BreakIterator.getCharacterInstance()
         characterInstance.setText(text)
         return characterInstance.following(index)
      }

      /**
       * Looks at the character before index and returns the start of an emoji covering it.
       * Otherwise BreakIterator.preceding decides, returning DONE (-1) at the start of text.
       */
      @JvmStatic
      fun previousGraphemeBoundary(
         index: Int,
         text: String,
      ): Int {
         val configured = lPt7.Z()
         var emojiBoundary: Int? = null
         var emojiCompat: lPt7? = null
         if (configured) {
            val instance = lPt7.C()
            if (instance.Code() == 1) {
               emojiCompat = instance
            }
         }
         if (emojiCompat != null) {
            val previous = Math.max(0, index - 1)
            val processor = emojiCompat.F.Code
            var spanStart = -1
            if (previous >= 0 && previous < text.length) {
               val chars: CharSequence = text
               val spans =
                  if (chars is Spanned) chars.getSpans(previous, previous + 1, EmojiMarkerSpan::class.java) else emptyArray<EmojiMarkerSpan>()
               spanStart =
                  if (chars is Spanned && spans.isNotEmpty()) {
                     chars.getSpanStart(spans[0])
                  } else {
                     processor.process(
                        text,
                        Math.max(0, previous - 16),
                        Math.min(text.length, previous + 16),
                        Int.MAX_VALUE,
                        true,
                        EmojiSpanProcessor.BoundaryCallback(previous),
                     ).start
                  }
            }
            if (spanStart != -1) {
               emojiBoundary = spanStart
            }
         }
         if (emojiBoundary != null) {
            return emojiBoundary
         }
         val characterInstance = BreakIterator.getCharacterInstance()
         characterInstance.setText(text)
         return characterInstance.preceding(index)
      }

      @JvmStatic
      fun getAttributeValueByName(
         parser: XmlPullParser,
         name: String,
      ): String? {
         // The first matching attribute wins; a missing one gives null.
         for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeName(i) == name) {
               return parser.getAttributeValue(i)
            }
         }
         return null
      }

      @JvmStatic
      fun getConnectivityManager(context: Context): ConnectivityManager {
         return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      }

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

      @JvmStatic
      fun getNotificationManager(context: Context): NotificationManager {
         return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      }

      @JvmStatic
      fun getTelephonyManager(context: Context): TelephonyManager {
         return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      }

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
   }
}

// The root reducer the application store is built with (com.ixratia.app.AppModule); every kind reduces alike.
val appReducer: Reducer<Action, AppState, AppState> = CommonHelpers2.typeOne
