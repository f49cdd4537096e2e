package unnamed;

import android.annotation.SuppressLint;

import com.ixratia.app.architecture.screens.home.ride.passengerpicker.FirstAndLastName;

import java.io.Reader;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

// A grab-bag of helpers; read in the build: the passenger picker's display name of a device contact (called by
// PassengerPickerReducer on a device contact's tap). The members that name what no file holds (the mode-switched
// value and flow, Compose semantics and navigation, image conversion, byte strings, OpenTelemetry's span key) wait with
// the class's header in src/pending/java/unnamed/CompositeHelper.2.java. TelemetryHooks.concat (pending) is the plain
// concatenation of its three strings, written in place.
public class CompositeHelper {

    public static final Object LOCK = new Object();
    public static final Object[] EMPTY_ARRAY = {};

    // Seconds since 1904-01-01 (the MP4 epoch).
    public static long toNtpTime(Date date) {
        // Integer division truncates toward zero, so sub-second parts are dropped.
        long utcSecond = date.getTime() / 1000L;

        // 1904 to 1970 spans 66 years with 17 leap days: (66*365 + 17) * 86400 = 2,082,844,800
        // seconds.
        return utcSecond + 2082844800L;
    }

    /**
     * Both names non-blank gives the first name plus the capitalised last initial and a dot. Only
     * a first name gives it alone. Only a last name gives e.g. "S." for "smith". If neither name
     * is usable, defaultName is returned.
     */
    public static String formatDisplayName(String defaultName, FirstAndLastName firstAndLastName) {
        Intrinsics.checkNotNullParameter(defaultName, "defaultName");
        Intrinsics.checkNotNullParameter(firstAndLastName, "firstAndLastName");
        String firstName = firstAndLastName.getFirstName();
        String lastName = firstAndLastName.getLastName();
        if (firstName != null && !StringUtils2.isBlank(firstName) && lastName != null && !StringUtils2.isBlank(lastName)) {
            defaultName = firstName + " " + (Character.toUpperCase(lastName.charAt(0)) + ".");
        } else if (firstName != null && !StringUtils2.isBlank(firstName) && (lastName == null || StringUtils2.isBlank(lastName))) {
            defaultName = firstName;
        } else if ((firstName == null || StringUtils2.isBlank(firstName)) && lastName != null && !StringUtils2.isBlank(lastName)) {
            defaultName =  Character.toUpperCase(lastName.charAt(0)) + ".";
        }
        return defaultName;
    }

    @SuppressLint({"BanUncheckedReflection"})
    public static Set<int[]> getEmojiConsistencySet() {
        Set<int[]> set;
        try {
            Object result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet", new Class[0]).invoke((Object) null, new Object[0]);
            if (result == null) {
                set = Collections.emptySet();
            } else {
                // The cast is unchecked because generics are erased, so the element types are
                // checked one by one below.
                set = (Set<int[]>) result;
                Iterator<int[]> it = set.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (!(next instanceof int[])) {
                        set = Collections.emptySet();
                        break;
                    }
                }
            }
            return set;
        } catch (Throwable th) {
            Set<int[]> emptySet = Collections.emptySet();
            return emptySet;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through unwrapped. The return type
        // lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }

    /**
     * Reads in 8192-char chunks until end of stream and leaves the reader open. Any exception,
     * including IOException, escapes unwrapped despite no throws clause.
     */
    public static final String readAll(Reader rd) {
        try {
            StringWriter sw = new StringWriter();
            char[] cbuf = new char[8192];
            int length = rd.read(cbuf);
            // A read that returns 0 chars keeps looping; only a negative count ends the loop.
            while (length >= 0) {
                sw.write(cbuf, 0, length);
                length = rd.read(cbuf);
            }
            String string = sw.toString();
            Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
            return string;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Matches by canonical name along the superclass chain, so subclasses also count and the class
     * never has to be loaded.
     */
    public static final boolean isProcessCanceled(Throwable throwable) {
        Class scc = throwable.getClass();
        do {
            if (Intrinsics.areEqual(scc.getCanonicalName(),
                    "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }

            scc = scc.getSuperclass();
        } while (scc != null);

        return false;
    }
}
