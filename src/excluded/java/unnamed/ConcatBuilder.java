/*
 * Groups several unrelated helpers in one class: a hash-combining step, a five-string
 * concatenation, a map insertion, a two-call composer group start, a check on frame ids, a
 * capture-result check and a session callback. The kind field affects nothing except invoke. The
 * two multi-argument constructors set kind to 4 or 3. The static helpers share no state with
 * instances.
 */
package unnamed;

import android.hardware.camera2.TotalCaptureResult;

import androidx.compose.runtime.Composer;

import java.util.LinkedHashMap;

public final class ConcatBuilder implements ValueSink, FrameDecoder.Event2, CaptureChecks.ResultCheck {
    public final int kind;

    public ConcatBuilder(int kind) {
        this.kind = kind;
    }

    public ConcatBuilder(SessionState.Options options, FilterConfig filterConfig, ModeConfig modeConfig) {
        this.kind = 4;
    }

    public ConcatBuilder(SessionState.Options options, ModeSelector modeSelector, int i) {
        this.kind = 3;
    }

    /**
     * Folds a double into a running hash. For example, hash 0 and multiplier 31 give
     * Double.hashCode(boolHash) * 31. Integer overflow wraps silently.
     */
    public static int hashStep(double boolHash, int hash, int multiplier) {
        return (Double.hashCode(boolHash) + hash) * multiplier;
    }

    /**
     * str1 must not be null, since the StringBuilder constructor rejects it. Null for the other
     * arguments is appended as the text "null". The builder is returned, not a String, so callers
     * can keep appending.
     */
    public static StringBuilder concat(String str1, String str2, String str3, String str4, String str5) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
        sb.append(str5);
        return sb;
    }

    public static void putEntry(EntryScope scope, EntryProvider provider, EntryOptions options, LinkedHashMap linkedHashMap, FactoryKey factory) {
        // A second put under the same factory key replaces the entry, and LinkedHashMap keeps that
        // key's original iteration position.
        linkedHashMap.put(factory, new FactoryEntry<>(scope, provider, options));
    }

    public static void startGroup(int key, Composer composer, int dataKey, GroupContent content) {
        composer.w(key);
        composer.H(dataKey, content);
    }

    // Matches the frame ids COMM and MLLT; for version 2 the last character is not checked.
    @Override
    public final boolean isCommandPrefix(int version, int id0, int id1, int id2, int id3) {
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2))
                || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    @Override
    public Object apply(Object value) {
        TotalCaptureResult result = (TotalCaptureResult) value;
        // Anything other than a TotalCaptureResult throws ClassCastException. The result is
        // Boolean.FALSE whatever the capture holds.
        int flag = CaptureConstants.Flags.resultFlag;
        return Boolean.FALSE;
    }

    @Override
    public final void invoke(Object value) {
        // Both branches cast to SessionState and call getClass, so a value of another type throws
        // ClassCastException and null throws NullPointerException.
        switch (kind) {
            case 3 -> {
                SessionState state = (SessionState) value;
                state.getClass();
            }
            default -> {
                SessionState state = (SessionState) value;
                state.getClass();
            }
        }
    }
}
