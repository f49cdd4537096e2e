/*
 * Groups unrelated static helpers with three interface implementations. The helpers throw Kotlin's
 * parameter-null exception, compute remainders, join strings and set up a shared event flow. The
 * instance methods load the FLAC extractor constructor through reflection, map a camera capture
 * result to false and handle a listener event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.hardware.camera2.TotalCaptureResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ExtractorFactory implements ExtensionConstructorSource, EventListeners.Event, FutureChains.Step.ResultMapper {

    /**
     * Throws only when value is 0, with a message naming parameterName, after handing the
     * exception to Intrinsics.b.
     */
    public static void checkParameter(int value, String parameterName) {
        if (value == 0) {
            NullPointerException nullPointer
                    = new NullPointerException(Intrinsics.createParameterIsNullExceptionMessage(parameterName));
            Intrinsics.b(nullPointer, Intrinsics.class.getName());
            throw nullPointer;
        }
    }

    public static int differenceRemainder(int value, int first, int second, int modulus) {
        // Java's % keeps the dividend's sign: value 1, first 2, second 3 and modulus 5 give -4 % 5
        // = -4, not 1.
        return (value - first - second) % modulus;
    }

    public static String concat(String prefix, StringBuilder builder) {
        return new StringBuilder(prefix).append((Object) builder).toString();
    }

    public static String concatWithSuffix(char suffix, String first, String second) {
        return new StringBuilder(first).append(second).append(suffix).toString();
    }

    public static SharedEventFlow newSharedEventFlow(androidx.compose.runtime.cON cold) {
        SharedEventFlow sharedFlow = new SharedEventFlow();
        // The cold source receives the new flow before it is returned.
        cold.w(sharedFlow);
        return sharedFlow;
    }

    @Override // unnamed.ExtensionConstructorSource
    public Constructor getFlacExtractorConstructor()
            throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        // Returns null when FlacLibrary reports it is unavailable; if the class is absent,
        // ClassNotFoundException is thrown instead. The returned constructor takes one int.
        if (Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
            return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class).getConstructor(Integer.TYPE);
        }
        return null;
    }

    @Override // unnamed.FutureChains.Step.ResultMapper
    public Object apply(Object obj) {
        // The capture result is not inspected; the result is always false.
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        int flags = CameraSettings.Defaults.flags;
        return Boolean.FALSE;
    }

    @Override // unnamed.EventListeners.Event
    public void invoke(Object obj) {
        ((Listener) obj).getClass();
    }
}
