/*
 * Combines the app's root state reducer with a companion of standalone helpers. reduce reads every
 * slice from the incoming state, runs a matching slice reducer only when the action has that
 * slice's type, and puts the thirteen results back into a new AppState. The helpers cover XML
 * pull-parser checks, lazily cached device-feature lookups, colour packing and luminance, currency
 * symbols, clamped number parsing, argument checks, grapheme boundaries and system-service
 * getters. The duration helpers feed one another: durationOfInt passes large units to
 * durationOfLong, and both it and durationFromMillis end in encodeShortDuration or
 * encodeLongDuration, which choose the encoding by the value's range.
 */
package unnamed

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.Spanned
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorModel
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiSpan
import com.ixratia.app.architecture.debugmenu.DebugMenuState
import java.text.BreakIterator
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.ScheduledExecutorService
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit
import org.xmlpull.v1.XmlPullParser

/**
 * kind is kept as a public field, but reduce does not read it, so the companion's three instances
 * behave the same.
 */
class CommonHelpers2(
   @JvmField val kind: Int,
) : Reducer<Action, AppState, AppState> {
   /**
    * Rebuilds AppState from thirteen slices. A slice goes through its reducer only when the action
    * has that slice's action type; otherwise it is carried over unchanged. tracer.trace runs
    * before each reducer that runs.
    */
   override fun reduce(
      action: Action,
      state: AppState,
      appState: AppState,
   ): AppState {
      val tracer = ReducerTracer.instance
      val screenReducer = ActionReducer3
      var screen = state.currentScreenState
      // action is already declared as Action, so this check always holds and the screen slice is
      // reduced on every action; the popup slice below works the same way.
      if (action is Action) {
         tracer.trace(action, screenReducer)
         // Only the three-argument reducers (screen, bottom sheet, popup) also get appState; the
         // others see only the action and their own slice.
         screen = screenReducer.reduce(action, screen, appState)
      }
      // Each slice is reduced from the old state alone, so no reducer sees another slice's new
      // value, and the order of these blocks only sets the order of tracer calls.
      val permissionReducer = PermissionsReducer
      var permission = state.permissionState
      if (action is PermissionAction) {
         tracer.trace(action, permissionReducer)
         permission = permissionReducer.reduceState(action, permission)
      }
      val lifecycleReducer = FlowStateReducer
      var lifecycle = state.activityLifecycleState
      if (action is LifecycleEvent) {
         tracer.trace(action, lifecycleReducer)
         lifecycle = lifecycleReducer.reduceState(action, lifecycle)
      }
      val locationReducer = LocationStateReducer
      var location = state.currentLocation
      if (action is PhoneNumberAction) {
         tracer.trace(action, locationReducer)
         location = locationReducer.reduceState(action, location)
      }
      val fallbackLocationReducer = FallbackLocationReducer
      var fallback = state.fallbackLocation
      if (action is MapCenterAction) {
         tracer.trace(action, fallbackLocationReducer)
         fallback = fallbackLocationReducer.reduceState(action, fallback)
      }
      val statusReducer = ActionReducer7
      var statusValue = state.bottomSheetState
      if (action is HasAnalyticsString) {
         tracer.trace(action, statusReducer)
         statusValue = statusReducer.reduce(action, statusValue, appState)
      }
      val addressReducer = ConfirmButtonReducer
      var addressValue = state.popupState
      if (action is Action) {
         tracer.trace(action, addressReducer)
         addressValue = addressReducer.reduce(action, addressValue, appState)
      }
      val activityResultsReducer = ScreenStateReducer4
      var activityResults = state.storedActivityResults
      if (action is Action2) {
         tracer.trace(action, activityResultsReducer)
         activityResults = activityResultsReducer.reduceState(action, activityResults)
      }
      val supportReducer = StateReducer8
      var support = state.supportState
      if (action is StateMarker) {
         tracer.trace(action, supportReducer)
         support = supportReducer.reduceState(action, support)
      }
      val fcmReducer = FcmReducer
      var fcm = state.fcmState
      if (action is FcmAction) {
         tracer.trace(action, fcmReducer)
         fcm = fcmReducer.reduceState(action, fcm)
      }
      val publicKeyReducer = ActionReducer4
      var publicKey = state.publicKeyState
      if (action is PublicKeyAction) {
         tracer.trace(action, publicKeyReducer)
         publicKey = publicKeyReducer.reduceState(action, publicKey)
      }
      val v2RayReducer = ModuleStatusReducer
      var v2Ray = state.v2RayState
      if (action is ModuleStatusAction) {
         tracer.trace(action, v2RayReducer)
         v2Ray = v2RayReducer.reduceState(action, v2Ray)
      }
      val debugMenuReducer = DebugMenuReducer
      var debugMenu = state.debugMenuState
      if (action is DebugMenuAction) {
         tracer.trace(action, debugMenuReducer)
         debugMenu = debugMenuReducer.reduceState(action, debugMenu)
      }
      // The arguments are positional, so they must follow AppState's constructor order; swapping
      // two slices of the same type would still compile.
      return AppState(
         screen,
         permission,
         lifecycle,
         location,
         fallback,
         statusValue,
         addressValue,
         activityResults,
         support,
         fcm,
         publicKey,
         v2Ray,
         debugMenu,
      )
   }

   companion object {
      /**
       * These are prebuilt instances that differ only in kind; the top-level appReducer uses
       * typeOne.
       */
      @JvmField
      val typeOne: CommonHelpers2 = CommonHelpers2(1)

      @JvmField
      val typeTwo: CommonHelpers2 = CommonHelpers2(2)

      @JvmField
      val typeFour: CommonHelpers2 = CommonHelpers2(4)

      /**
       * null means the feature has not been queried yet; after the first isWatchDevice call it
       * holds the answer for the life of the process.
       */
      @JvmField
      var watchCache: Boolean? = null

      @JvmField
      var cnGoogleCache: Boolean? = null

      /**
       * The first read skips the lock once the instance exists; the second read inside the lock
       * makes two threads that race on first use share one LazySingleton.
       */
      @JvmStatic
      fun getLazySingleton(): LazySingleton =
         LazySingleton.instance ?: synchronized(LazySingleton::class.java) {
            LazySingleton.instance ?: LazySingleton().also { LazySingleton.instance = it }
         }

      /**
       * The low 32 bits move into the high half and the input's top 32 bits are lost, e.g. 0x1
       * becomes 0x1_0000_0000.
       */
      @JvmStatic
      fun shiftToHigh32(value: Long): Long = value shl 32

      /**
       * The event type is checked first, so the name is only compared on an end tag; on any other
       * event the result is false.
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
       * Widening sign-extends the Int, but the shift pushes those extra bits out, e.g. -1 becomes
       * 0xFFFFFFFF_00000000 with a zero low half.
       */
      @JvmStatic
      fun toHigh32Bits(value: Int): Long = value.toLong() shl 32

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

      /**
       * Reads the Long as a packed Compose Color. Each channel is made linear with the space's
       * eotf and weighted 0.2126/0.7152/0.0722, so opaque white gives 1.0, and the sum is clamped
       * to [0, 1].
       */
      @JvmStatic
      fun luminance(color: Long): Float {
         val colorSpace: ColorSpace = Color(color.toULong()).colorSpace
         if (colorSpace.model != ColorModel.Rgb) {
            throw IllegalArgumentException(
               "The specified color must be encoded in an RGB color space. " +
                  "The supplied color space is " + colorSpace.model,
            )
         }
         val rgbSpace = colorSpace as Rgb
         val red = Color(color.toULong()).red.toDouble()
         val transfer = rgbSpace.eotf
         val linearRed = transfer.invoke(red)
         val linearGreen = transfer.invoke(Color(color.toULong()).green.toDouble())
         val result = (transfer.invoke(Color(color.toULong()).blue.toDouble()) * 0.0722 + (linearGreen * 0.7152 + linearRed * 0.2126)).toFloat()
         val clamped: Float
         clamped = if (result < 0f) 0f else result
         return if (clamped > 1f) 1f else clamped
      }

      /**
       * Returns CameraX's executor that runs tasks, scheduled ones included, on the main thread.
       */
      @JvmStatic
      fun getMainHandler(): ScheduledExecutorService = CameraXExecutors.mainThreadExecutor()

      /**
       * The Color constructor checks the components against colorSpace; toLong keeps the ULong's
       * bits as they are.
       */
      @JvmStatic
      fun packColor(
         red: Float,
         green: Float,
         blue: Float,
         alpha: Float,
         colorSpace: ColorSpace,
      ): Long = Color(red, green, blue, alpha, colorSpace).value.toLong()

      /**
       * Changes symbols in place. Any code other than the four listed leaves the existing currency
       * symbol as it is.
       */
      @JvmStatic
      fun applyCurrencySymbol(
         symbols: DecimalFormatSymbols,
         currencyCode: String,
         locale: Locale,
      ) {
         when (currencyCode) {
            "RUB" -> symbols.currencySymbol = "₽"
            "EUR" -> symbols.currencySymbol = "€"
            "AED" -> {
               // For other locales the code gets a trailing no-break space, so the amount stays on
               // the same line.
               symbols.currencySymbol =
                  if (locale.language == "ru" || locale.language == "fr") "AED" else "AED\u00A0"
            }
            "GBP" -> symbols.currencySymbol = "£"
         }
      }

      /**
       * Allows an optional leading sign. More than 16 characters after the sign, all digits,
       * return Long.MIN_VALUE or MAX_VALUE without parsing, e.g. "+12345678901234567" returns
       * MAX_VALUE. Other input goes to toLong, so "", "-" or "12a" throw NumberFormatException.
       */
      @JvmStatic
      fun parseLongOrClamp(value: String): Long {
         val length = value.length
         val signLength = if (length > 0 && value[0] in "+-") 1 else 0
         val mayOverflow = length - signLength > 16

         return if (mayOverflow) {
            val digitsOnly = value.substring(signLength).all { it in '0'..'9' }
            if (digitsOnly) {
               // Only a leading '-' gives MIN_VALUE; a '+' or no sign gives MAX_VALUE.
               if (value[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            } else {
               (if (value.startsWith("+")) value.drop(1) else value).toLong()
            }
         } else {
            // The '+' is dropped before toLong is called.
            val numericStr = if (value.startsWith("+")) value.drop(1) else value
            numericStr.toLong()
         }
      }

      @JvmStatic
      fun throwIllegal(message: String): Nothing = throw IllegalArgumentException(message)

      /**
       * For units up to SECONDS, any Int fits the nanosecond encoding: Int.MAX_VALUE seconds is
       * about 2.1e18 ns, below the 4.6e18 limit. For example, 5 SECONDS becomes 5_000_000_000 ns
       * and is encoded as 10_000_000_000. Larger units are range-checked by durationOfLong.
       */
      @JvmStatic
      fun durationOfInt(
         value: Int,
         unit: DurationUnit,
      ): Long =
         if (unit <= DurationUnit.SECONDS) {
            encodeShortDuration(DurationUnit.NANOSECONDS.toTimeUnit().convert(value.toLong(), unit.toTimeUnit()))
         } else {
            durationOfLong(value.toLong(), unit)
         }

      /**
       * Builds 0xAARRGGBB with alpha fixed at 0xff and each channel masked to 8 bits, then moves
       * it to the high half. For example, (255, 0, 0) gives 0xFFFF0000 and then
       * 0xFFFF0000_00000000; the negative Int from the alpha byte does not spread into the low
       * half.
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
         unit: DurationUnit,
      ): Long {
         // Converts the nanosecond limit into the caller's unit, rounding down. For DAYS this is
         // about 53375, so 1 DAYS is encoded as 86_400_000_000_000 ns, while 100000 DAYS goes the
         // millisecond way.
         val maxInUnit = unit.toTimeUnit().convert(4611686018426999999L, DurationUnit.NANOSECONDS.toTimeUnit())
         if (-maxInUnit <= value && value <= maxInUnit) {
            return encodeShortDuration(DurationUnit.NANOSECONDS.toTimeUnit().convert(value, unit.toTimeUnit()))
         }
         // TimeUnit.convert caps at the Long limits on overflow; the coerceIn then keeps the
         // millis within ±(2^62−1), so the shift in encodeLongDuration keeps the sign.
         val longMillis =
            DurationUnit.MILLISECONDS.toTimeUnit()
               .convert(value, unit.toTimeUnit())
               .coerceIn(-4611686018427387903L, 4611686018427387903L)
         return encodeLongDuration(longMillis)
      }

      /**
       * Maps each primitive Class to its boxed class and void to Void. Any other type, a boxed one
       * included, is returned as it is.
       */
      @JvmStatic
      fun wrapPrimitiveClass(type: Class<*>): Class<*> {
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

      @JvmStatic
      fun requireArgument(condition: Boolean) {
         if (!condition) throw IllegalArgumentException()
      }

      @JvmStatic
      fun checkArgumentWithMessage(
         condition: Boolean,
         message: String?,
      ) {
         // A null message becomes the text "null" and is not left empty.
         if (!condition) throw IllegalArgumentException(message.toString())
      }

      @JvmStatic
      fun checkRange(
         name: String,
         value: Int,
         lower: Int,
         upper: Int,
      ) {
         // Both bounds are inclusive. For example, checkRange("count", 11, 0, 10) throws "count is
         // out of range of [0, 10] (too high)".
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
         // Throws NullPointerException, not IllegalArgumentException like the checks around it.
         if (value == null) throw NullPointerException(message.toString())
      }

      @JvmStatic
      fun checkState(
         message: String,
         condition: Boolean,
      ) {
         // The message comes before the condition here, the reverse of checkArgumentWithMessage.
         if (!condition) throw IllegalStateException(message)
      }

      // Millisecond-range durations are stored shifted left with the low bit set.
      @JvmStatic
      fun encodeLongDuration(value: Long): Long = value shl 1 or 1

      @JvmStatic
      fun durationFromMillis(millis: Long): Long {
         // These bounds are the nanosecond limit divided by 1_000_000, so millis * 1_000_000 and
         // the shift that follows cannot overflow. For example, 1500 ms becomes 1_500_000_000 ns
         // and is encoded as 3_000_000_000.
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
       * path runs only when EmojiCompat is configured and loaded, and it scans at most 16
       * characters either side. Otherwise BreakIterator decides, returning DONE (-1) at the end of
       * text.
       */
      @JvmStatic
      fun nextGraphemeBoundary(
         index: Int,
         text: String,
      ): Int {
         val configured = EmojiCompat.isConfigured()
         var emojiBoundary: Int? = null
         var emojiCompat: EmojiCompat? = null
         if (configured) {
            val instance = EmojiCompat.get()
            if (instance.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
               emojiCompat = instance
            }
         }
         if (emojiCompat != null) {
            var spanEnd = -1
            // An index outside the text skips the emoji lookup and leaves spanEnd at -1, so
            // BreakIterator decides.
            if (index >= 0 && index < text.length) {
               val chars: CharSequence = text
               val spans =
                  if (chars is Spanned) chars.getSpans(index, index + 1, EmojiSpan::class.java) else emptyArray<EmojiSpan>()
               spanEnd =
                  if (chars is Spanned && spans.isNotEmpty()) {
                     chars.getSpanEnd(spans[0])
                  } else {
                     // getEmojiEnd returns -1 when no emoji covers index, which also sends the
                     // call to BreakIterator.
                     emojiCompat.getEmojiEnd(text, index)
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
         // following throws IllegalArgumentException when index lies outside the text.
         return characterInstance.following(index)
      }

      /**
       * Works like nextGraphemeBoundary but looks at the character before index and returns the
       * start of an emoji covering it. Otherwise BreakIterator.preceding decides and returns DONE
       * (-1) at the start of the text.
       */
      @JvmStatic
      fun previousGraphemeBoundary(
         index: Int,
         text: String,
      ): Int {
         val configured = EmojiCompat.isConfigured()
         var emojiBoundary: Int? = null
         var emojiCompat: EmojiCompat? = null
         if (configured) {
            val instance = EmojiCompat.get()
            if (instance.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
               emojiCompat = instance
            }
         }
         if (emojiCompat != null) {
            // An index of 0 is floored here, so the emoji check looks at character 0 itself.
            val previous = Math.max(0, index - 1)
            var spanStart = -1
            if (previous >= 0 && previous < text.length) {
               val chars: CharSequence = text
               val spans =
                  if (chars is Spanned) chars.getSpans(previous, previous + 1, EmojiSpan::class.java) else emptyArray<EmojiSpan>()
               spanStart =
                  if (chars is Spanned && spans.isNotEmpty()) {
                     chars.getSpanStart(spans[0])
                  } else {
                     // getEmojiStart returns -1 when no emoji covers previous, so the
                     // BreakIterator path is taken.
                     emojiCompat.getEmojiStart(text, previous)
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
         // Scans in order and returns the first match, so with duplicate names the earliest
         // attribute wins. Only local names are compared, not namespaces, and null means no such
         // attribute.
         for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeName(i) == name) {
               return parser.getAttributeValue(i)
            }
         }
         return null
      }

      /**
       * If getSystemService returns null, the cast to a non-null type throws; the two getters
       * below behave the same.
       */
      @JvmStatic
      fun getConnectivityManager(context: Context): ConnectivityManager {
         return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      }

      @JvmStatic
      fun getNotificationManager(context: Context): NotificationManager {
         return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
      }

      @JvmStatic
      fun getTelephonyManager(context: Context): TelephonyManager {
         return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
      }

   }
}

// The root reducer the application store is built with (com.ixratia.app.AppModule); every kind reduces alike.
val appReducer: Reducer<Action, AppState, AppState> = CommonHelpers2.typeOne
