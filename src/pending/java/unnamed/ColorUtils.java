/*
 * Grab bag of static helpers and a small instance type that implements several interfaces. The
 * statics cover color math (sRGB channel linearization, and L* to ARGB through ColorMath), a
 * bounded int binary search, long packing, type-argument capture for substitutions, fixed-point
 * and big-endian byte writers, and a parallel-array lookup. The byte writers chain: writeUInt24
 * calls writeUInt16, which calls writeUInt8, and writeLengthPrefixed sizes its prefix and then
 * calls writeBigEndian. An instance carries only type, which getModeValue switches on; the other
 * interface methods ignore it.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.squareup.wire.ProtoAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class ColorUtils implements BatchSerializer, TransportFactorySource, InstanceConstructor, ResultSource3, ValueSupplier5 {
   public static final float[][] CAM16_RGB_TO_XYZ = new float[][]{{0.401288F, 0.650173F, -0.051461F}, {-0.250268F, 1.204414F, 0.045854F}, {-0.002079F, 0.048952F, 0.953127F}};
   public static final float[][] CAM16_XYZ_TO_RGB = new float[][]{{1.8620678F, -1.0112547F, 0.14918678F}, {0.38752654F, 0.62144744F, -0.00897398F}, {-0.0158415F, -0.03412294F, 1.0499644F}};
   public static final float[] D65_WHITE_POINT = new float[]{95.047F, 100.0F, 108.883F};
   public static final float[][] SRGB_TO_XYZ = new float[][]{{0.41233894F, 0.35762063F, 0.18051042F}, {0.2126F, 0.7152F, 0.0722F}, {0.01932141F, 0.11916382F, 0.9503448F}};
   public static final int[] EMPTY_INTS = new int[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];
   public static final ColorUtils INSTANCE_TYPE_2 = new ColorUtils(2);
   public static final ColorUtils INSTANCE_TYPE_3 = new ColorUtils(3);
   /**
    * Chooses the source for getModeValue: 16 takes the usage limit, and any other value, including
    * the 2 and 3 singletons, takes the app state limit.
    */
   public final int type;

   public ColorUtils(int type) {
      this.type = type;
   }

   // Searches the first size entries; returns the index, or ~insertionPoint when absent.
   public static final int binarySearch(int size, int value, int[] array) {
      // Works on [0, size) only, so size may be smaller than array.length. With duplicates,
      // whichever match is hit first is returned.
      int high = size - 1;
      int low = 0;
      while (low <= high) {
         // Reads as (low + high) >>> 1, because + binds tighter, and the unsigned shift keeps the
         // midpoint correct even if the sum overflows.
         int mid = low + high >>> 1;
         int midVal = array[mid];
         if (midVal < value) {
            low = mid + 1;
            continue;
         }
         if (midVal <= value) {
            return mid;
         }
         high = mid - 1;
      }
      // Example with {1, 3, 5}, size 3 and value 4: mid 1 (3 < 4) sets low to 2, and mid 2 (5 > 4)
      // sets high to 1. So ~2 = -3 is returned, and ~(-3) recovers insertion point 2.
      return ~low;
   }

   public static final long pack(int value, int second) {
      // value goes in the high 32 bits. second is masked to its low 32 bits so its sign cannot
      // fill the top half; for example, pack(1, -1) = 0x00000001FFFFFFFF.
      return second & 0xffffffffL | (long) value << 32;
   }

   public static final TypeArgument captureIfNeeded(TypeArgument argument, TypeParameter parameter) {
      // A missing parameter or an invariant argument passes through unchanged.
      if (parameter != null && argument.getVariance() != VarianceKind.INVARIANT) {
         // With the same variance as the parameter, the projection needs only the type. For a star
         // projection that type is computed lazily by a DeferredTypeComputation over the NO_LOCKS
         // storage.
         if (parameter.getVariance() == argument.getVariance()) {
            ArgumentProjection projection;
            if (argument.isStarProjection()) {
               LockingStorage storage = LockingStorage.NO_LOCKS;
               NullChecks.checkExpressionNotNull(storage, "NO_LOCKS");
               DeferredTypeComputation computation = new DeferredTypeComputation(0, argument);
               LazyType lazyType = new LazyType(storage, computation);
               projection = new ArgumentProjection(lazyType);
            } else {
               TypeRef typeRef = argument.getType();
               projection = new ArgumentProjection(typeRef);
            }
            return projection;
         }
         // When the variances differ, the argument is wrapped in a captured type with empty
         // attributes.
         CapturedConstructor constructor = new CapturedConstructor(argument);
         TypeAttributeSet attributes = TypeAttributeSet.EMPTY;
         CapturedTypeValue captured = new CapturedTypeValue(argument, constructor, false, attributes);
         return new ArgumentProjection(captured);
      }
      return argument;
   }

   public static float distance(float x1, float y1, float x2, float y2) {
      // Euclidean distance through hypot, which avoids intermediate overflow in the squares.
      return (float) Math.hypot(x2 - x1, y2 - y1);
   }

   public static final int minSideLength(int[] bounds) {
      // Reads bounds as {x0, y0, x1, y1} and returns the smaller of width and height; for example,
      // {0, 0, 4, 3} gives 3. Reversed bounds give negative results.
      return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1]);
   }

   public static final boolean anyMatches(ChatChannelState state) {
      NullChecks.checkParameterNotNull(state, "<this>");
      List<ChatMessage> messages = state.messages;
      NullChecks.checkParameterNotNull(messages, "<this>");
      // Lazily filters the messages with PartFilter and stops at the first part that MessageChecks
      // accepts. An empty list gives false.
      FilteringSequence sequence = SequenceUtils.filter(CollectionUtils2.asSequence((Iterable) messages), PartFilter.INSTANCE);
      FilteringSequenceIterator iterator = new FilteringSequenceIterator(sequence);
      while (iterator.hasNext()) {
         if (MessageChecks.isMatch((ChatMessage.Part) iterator.next())) {
            return true;
         }
      }
      return false;
   }

   public static int lStarToArgb(float lstar) {
      // An L* below 1 or above 99 short-circuits to fixed ARGB constants.
      if (lstar < 1.0F) {
         return -16777216;
      }
      if (lstar > 99.0F) {
         return -1;
      }
      // Only the Y term splits on lstar > 8. fx and fz come from fy alone by the same rule, so
      // they are always equal before being scaled by the white point.
      float fy = (lstar + 16.0F) / 116.0F;
      float y3 = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
      float fy3 = fy * fy * fy;
      boolean aboveEpsilon = fy3 > 0.008856452F;
      float fx = aboveEpsilon ? fy3 : (fy * 116.0F - 16.0F) / 903.2963F;
      float fz = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : fy3;
      float[] whitePoint = D65_WHITE_POINT;
      return ColorMath.argbFromXyz(fx * whitePoint[0], y3 * whitePoint[1], fz * whitePoint[2]);
   }

   public static final boolean isDarkTheme(Composer composer) {
      // uiMode & 0x30 keeps Android's night-mode bits, and 32 (0x20) means night mode is on.
      return (((Configuration) composer.p(AndroidCompositionLocals_androidKt.C)).uiMode & 0x30) == 32;
   }

   public static float argbChannelToLinear(int channel) {
      // sRGB transfer curve: a linear segment up to 0.04045 and a 2.4 power above it, scaled to
      // 0..100. So 255 gives 100 and 0 gives 0.
      float v = channel / 255.0F;
      return (v <= 0.04045F ? v / 12.92F : (float) Math.pow((v + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
   }

   public static final long repack(long packed) {
      // Splits the long into its high and low 32-bit halves and lets PackedInts.combine rebuild it
      // from them.
      return PackedInts.combine((int) (packed >> 32), (int) (packed & 0xffffffffL));
   }

   public static TypeSubstitution captureSubstitution(TypeSubstitution substitution) {
      TypeSubstitution result;
      // An indexed substitution is rebuilt with each argument captured against the parameter it is
      // zipped with. Any other substitution is wrapped in a CapturingSubstitution. Both results
      // are built with true as their last argument.
      if (substitution instanceof IndexedSubstitution) {
         IndexedSubstitution indexed = (IndexedSubstitution) substitution;
         TypeArgument[] arguments = indexed.arguments;
         TypeParameter[] parameters = indexed.parameters;
         ArrayList pairs = ArrayOps.zip(arguments, parameters);
         ArrayList captured = new ArrayList<>(CollectionOps.sizeOrDefault(pairs, 10));
         for (ValuePair pair : (ArrayList<ValuePair>) pairs) {
            captured.add(captureIfNeeded((TypeArgument) pair.first, (TypeParameter) pair.second));
         }
         TypeArgument[] capturedArguments = (TypeArgument[]) captured.toArray(new TypeArgument[0]);
         result = new IndexedSubstitution(parameters, capturedArguments, true);
      } else {
         result = new CapturingSubstitution(substitution, true);
      }
      return result;
   }

   // Signed 2.30 fixed point, big-endian.
   public static void writeFixedPoint2_30(ByteBuffer buffer, double value) {
      // Scales by 2^30: 1.0 becomes 0x40000000, written 40 00 00 00, and -1.0 becomes 0xC0000000.
      // Java's double-to-int cast saturates out-of-range values.
      int fixed = (int) (value * 1.073741824E09);
      // Each byte is masked and shifted, and the byte cast then keeps only its low 8 bits, so the
      // sign extension from >> does not leak into the output.
      buffer.put((byte) ((~0xffffff & fixed) >> 24));
      buffer.put((byte) ((0xff0000 & fixed) >> 16));
      buffer.put((byte) ((0xff00 & fixed) >> 8));
      buffer.put((byte) (fixed & 0xff));
   }

   // Signed 16.16 fixed point, big-endian.
   public static void writeFixedPoint16_16(ByteBuffer buffer, double value) {
      // Scales by 65536: 1.5 gives 0x00018000, written 00 01 80 00.
      int fixed = (int) (value * 65536.0);
      buffer.put((byte) ((~0xffffff & fixed) >> 24));
      buffer.put((byte) ((0xff0000 & fixed) >> 16));
      buffer.put((byte) ((0xff00 & fixed) >> 8));
      buffer.put((byte) (fixed & 0xff));
   }

   // Signed 8.8 fixed point, big-endian.
   public static void writeFixedPoint8_8(ByteBuffer buffer, double value) {
      // Scales by 256 and then narrows to short, which wraps once value*256 leaves the short
      // range. For example, 1.5 gives 0x0180, written 01 80.
      short fixed = (short) (int) (value * 256.0);
      buffer.put((byte) ((0xff00 & fixed) >> 8));
      buffer.put((byte) (fixed & 0xff));
   }

   public static void writeUInt16(ByteBuffer buffer, int value) {
      // Writes the high byte and then the low byte: 0x1234 writes 12 34. Bits above 16 are
      // dropped.
      writeUInt8(buffer, (0xffff & value) >> 8);
      buffer.put((byte) (value & 0xff));
   }

   public static void writeUInt24(ByteBuffer buffer, int value) {
      // Writes the top two bytes through writeUInt16 and then the low byte: 0x123456 writes 12 34
      // 56.
      writeUInt16(buffer, (0xffffff & value) >> 8);
      buffer.put((byte) (value & 0xff));
   }

   public static void writeUInt8(ByteBuffer buffer, int value) {
      buffer.put((byte) (value & 0xff));
   }

   public static final void writeBigEndian(ByteArrayOutputStream stream, long value, int byteCount) {
      // Rejects negative values and values of 256^byteCount or more; for example, 256 fails in one
      // byte.
      if (value < 0L) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      if (!(value < Math.pow(256.0, byteCount))) {
         String message = "Value " + value + " cannot be stored in " + byteCount + " bytes";
         throw new IllegalArgumentException(message.toString());
      }
      for (; byteCount > 0; byteCount--) {
         // Writes the most significant byte first: 258 with byteCount 2 uses shifts of 8 and then
         // 0, giving bytes 01 02. A byteCount of 0 accepts only 0 and writes nothing.
         int shift = (byteCount - 1) * 8;
         stream.write((byte) (int) ((255L << shift & value) >> shift));
      }
   }

   // Writes the data prefixed by its length, sized to hold maxLength.
   public static final void writeLengthPrefixed(ByteArrayOutputStream stream, byte[] data, int maxLength) {
      // Data longer than maxLength fails before anything is written.
      if (data.length > maxLength) {
         throw new IllegalArgumentException("Failed requirement.");
      }
      // The prefix width is ceil(ceil(log(maxLength) / LOG_TWO) / 8). writeBigEndian
      // rejects a length that does not fit in it.
      int prefixBytes = (int) Math.ceil(Math.ceil(Math.log(maxLength) / NumericConstants.LOG_TWO) / 8);
      // With a maxLength of 1 the prefix is zero bytes wide, so only empty data passes; a length
      // of 1 is rejected before any byte is written.
      writeBigEndian(stream, data.length, prefixBytes);
      stream.write(data, 0, data.length);
   }

   public static float whiteLuminance() {
      // Computes ((50 + 16) / 116)^3 × 100, which is about 18.42.
      return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
   }

   // Returns the value paired with the first matching key.
   public static String lookup(String key, String[] keys, String[] values) {
      // Walks only the length of the shorter array, and a null key matches a null entry. Null is
      // returned both when nothing matches and when the matched value is null.
      int count = Math.min(keys.length, values.length);
      for (int i = 0; i < count; i++) {
         String candidate = keys[i];
         if (key == null ? candidate == null : key.equals(candidate)) {
            return values[i];
         }
      }
      return null;
   }

   @Override
   public Object getModeValue() {
      // Both branches fetch from a singleton provider and narrow its limit to int.
      switch (this.type) {
         case 16:
            return (int) ((UsageLimitState) LazyProvider3.INSTANCE.get()).getMax();
         default:
            return (int) ((AppState2) AppStateSupplier.INSTANCE.get()).getLimit();
      }
   }

   @Override
   public io.sentry.transport.cOm6 create(io.sentry.lpt3 options, TransportRequestDetails details) {
      // Builds a new Sentry transport from the options, a second object built on them, the
      // options' transport gate and the request details.
      return new io.sentry.transport.com9(options, new io.sentry.transport.auX(options), options.getTransportGate(), details);
   }

   @Override
   public ResultHandle newHandle() {
      // Each call returns a new DefaultResultHandle.
      return new DefaultResultHandle();
   }

   @Override
   public byte[] serialize(Collection collection) {
      // Converts the collection into one batch message, then writes the size the adapter computes,
      // followed by the message body, into a fresh buffer. An IOException is rethrown unchecked as
      // an IllegalStateException.
      com.squareup.wire.cON message = (BatchMessage) BatchConverter.INSTANCE.toMessage(collection);
      try {
         try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {
            int size = BatchMessage.ADAPTER.d(message);
            ProtoAdapter.b.a(stream, size);
            message.C.a(stream, message);
            return stream.toByteArray();
         }
      } catch (IOException e) {
         throw new IllegalStateException(e);
      }
   }

   @Override
   public Object construct() {
      // Each call returns a new, empty ConcurrentHashMap.
      return new ConcurrentHashMap<>();
   }
}
