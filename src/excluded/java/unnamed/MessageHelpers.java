/*
 * Static string helpers plus small implementations of several unrelated callback interfaces. None
 * of the methods share state, so each can be used on its own.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.concurrent.ScheduledExecutorService;

public final class MessageHelpers implements CapturePipeline.ResultListener.Checker, Listeners.Event2, Converter3, ErrorHandler, MediaCodecUtil.ScoreProvider, SourceGraph.Factory {
    public static String withFragment(String str, Fragment fragment, String str2) {
        // StringBuilder.append(Object) goes through String.valueOf, so a null fragment is written
        // as "null".
        return new StringBuilder(str).append(fragment).append(str2).toString();
    }

    public static int addSize(int i2, int i3, int i4) {
        return Constants.sizeOf(i2) + i3 + i4;
    }

    public static String joinInts(String str, String str2, String str3, int i2, int i3) {
        // The values are interleaved as str, i2, str2, i3, str3. For example ("w=", ", h=", ".",
        // 3, 4) gives "w=3, h=4.".
        return new StringBuilder(str).append(i2).append(str2).append(i3).append(str3).toString();
    }

    public static void failWith(StringBuilder sb, int i2, String str, String str2, String str3) {
        // The message is the number followed by the three strings in that order, with no
        // separators added between them.
        sb.append(i2);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        SharedHelpers4.throwUnsupportedState(sb.toString());
        throw null;
    }

    public static String severityName(int i2) {
        // Codes 1 to 25 map to names, with four codes per level after UNDEFINED: 2–5 TRACE, 6–9
        // DEBUG, up to 22–25 FATAL. For example, 14 gives WARN and 17 gives WARN4. Zero, negatives
        // and values above 25 return the text "null", not a null reference.
        switch (i2) {
            case 1:
                return "UNDEFINED_SEVERITY_NUMBER";
            case 2:
                return "TRACE";
            case 3:
                return "TRACE2";
            case 4:
                return "TRACE3";
            case 5:
                return "TRACE4";
            case 6:
                return "DEBUG";
            case 7:
                return "DEBUG2";
            case 8:
                return "DEBUG3";
            case 9:
                return "DEBUG4";
            case 10:
                return "INFO";
            case 11:
                return "INFO2";
            case 12:
                return "INFO3";
            case 13:
                return "INFO4";
            case 14:
                return "WARN";
            case 15:
                return "WARN2";
            case 16:
                return "WARN3";
            case 17:
                return "WARN4";
            case 18:
                return "ERROR";
            case 19:
                return "ERROR2";
            case 20:
                return "ERROR3";
            case 21:
                return "ERROR4";
            case 22:
                return "FATAL";
            case 23:
                return "FATAL2";
            case 24:
                return "FATAL3";
            case 25:
                return "FATAL4";
            default:
                return "null";
        }
    }

    @Override // unnamed.CapturePipeline.ResultListener.Checker
    public boolean check(TotalCaptureResult totalCaptureResult) {
        // The second argument to the convergence check is always false.
        return CapturePipeline.isConverged(totalCaptureResult, false);
    }

    @Override // androidx.media3.exoplayer.mediacodec.MediaCodecUtil.ScoreProvider
    public int getScore(Object obj) {
        // Codec names with the OMX.google prefix score 1 and every other name scores 0. For
        // example, "OMX.google.aac.decoder" gives 1.
        if (((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) obj).name.startsWith("OMX.google")) {
            return 1;
        }
        return 0;
    }

    @Override // unnamed.ErrorHandler
    public void onError(Exception exc) {
        FirebaseCrashlytics.C(exc);
    }

    @Override // unnamed.Listeners.Event2
    public void invoke(Object obj) {
        ((EventTarget) obj).getClass();
    }

    @Override // unnamed.SourceGraph.Factory
    public SourceNode createNode(SourceContext sourceContext, PeriodId periodId, ValueWriter y) {
        // periodId is not used; the node is built from the context and writer alone.
        return new SimpleSourceNode(sourceContext, y);
    }

    @Override // unnamed.Converter3
    public Object create(ScopeBinder scope) {
        // The scope argument is ignored, and the result comes from ExecutorsRegistrar.Z with a
        // cast.
        return (ScheduledExecutorService) ExecutorsRegistrar.Z.get();
    }
}
