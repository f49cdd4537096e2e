/*
 * Static helpers used by several features: analytics events for location catalog actions, string
 * building and stack trace text, tri-state boolean byte codes, names for int codes, layout line
 * lookup, contact query matching by word or phone suffix, and app-locale persistence. The two
 * locale methods both synchronize on lock, so a save and a load made through this class run one at
 * a time. Each analytics method builds an ordered, unmodifiable parameter map and tracks the event
 * in a coroutine launched on Analytics' scope.
 */
package unnamed;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Layout;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.ui.graphics.colorspace.WhitePoint;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.text.StringsKt;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

// A grab-bag of helpers; read in the build: the passenger picker's query matching (ContactFilterReducer's query filter).
// The members that name what no file holds (Compose's BackHandler, layout constraints, serializers, Sentry's envelope
// callbacks) wait with the class's header in
// src/pending/java/unnamed/CommonHelpers.2.java. The renamed Kotlin library calls are the library's own
// (StringUtils2.split/endsWith and StringMatch.equalsIgnoreCase are kotlin.text's split/endsWith/equals, the split's
// defaults passed explicitly; NullChecks is Intrinsics; ChromaticityPoint is Compose's WhitePoint, ResourceCloser and
// VoidResult kotlin.io's closeFinally and Unit, UnaryFunction Function1; the analytics events' sequence, map and
// launch are Analytics' mapParams and scope, as JourneyClickListener sends its event).
public class CommonHelpers {

    /**
     * Monitor held by saveAppLocales and loadAppLocales around all of their file work.
     */
    public static final Object lock = new Object();
    public static final CommonHelpers instance = new CommonHelpers();
    public static final float[] d50Xyz = {0.964212f, 1.0f, 0.825188f};
    public static final CommonHelpers sharedA = new CommonHelpers();
    public static final CommonHelpers sharedB = new CommonHelpers();
    public static final CommonHelpers sharedC = new CommonHelpers();
    public static final CommonHelpers sharedD = new CommonHelpers();

    public static final WhitePoint whitePointC = new WhitePoint(0.31006f, 0.31616f);
    public static final WhitePoint whitePointD50 = new WhitePoint(0.34567f, 0.35850f);
    public static final WhitePoint whitePointD60 = new WhitePoint(0.32168f, 0.33767f);
    public static final WhitePoint whitePointD65 = new WhitePoint(0.31271f, 0.32902f);

    /**
     * Turns the source into one parameter through AnalyticsKt.mapParams, copies the resulting
     * pairs into a LinkedHashMap so they keep sequence order (a later pair with the same key
     * replaces the earlier value), and tracks the named action event.
     */
    public static void trackExtraStop(FlowKind extra_stop_source) {
        Intrinsics.checkNotNullParameter(extra_stop_source, "extra_stop_source");
        Sequence<Pair<String, Object>> mappedSequence = AnalyticsKt.mapParams(SequencesKt.sequenceOf(new Pair<String, Object>("extra_stop_source", extra_stop_source)));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Iterator<Pair<String, Object>> iterator = mappedSequence.iterator(); iterator.hasNext();) {
            Pair<String, Object> pair2 = iterator.next();
            linkedHashMap.put(pair2.getFirst(), pair2.getSecond());
        }
        Map map = Collections.unmodifiableMap(linkedHashMap);
        ActionEvent actionEvent = new ActionEvent("Location Catalog - Add Extra Stop", map, CollectionsKt.listOf(EventSource.SNOWPLOW));
        // launch does not wait for the coroutine, so the event may be tracked after this method
        // has returned.
        BuildersKt.launch(Analytics.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            Analytics.INSTANCE.track(actionEvent);
            return Unit.INSTANCE;
        });
    }

    /**
     * Same steps as trackExtraStop, with the location as its single parameter and its own event
     * name.
     */
    public static void trackAddressSaved(SearchType location) {
        Intrinsics.checkNotNullParameter(location, "location");
        Sequence<Pair<String, Object>> mappedSequence = AnalyticsKt.mapParams(SequencesKt.sequenceOf(new Pair<String, Object>("location", location)));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Iterator<Pair<String, Object>> iterator = mappedSequence.iterator(); iterator.hasNext();) {
            Pair<String, Object> pair2 = iterator.next();
            linkedHashMap.put(pair2.getFirst(), pair2.getSecond());
        }
        Map map = Collections.unmodifiableMap(linkedHashMap);
        ActionEvent actionEvent = new ActionEvent("Location Catalog - Address is Saved", map, CollectionsKt.listOf(EventSource.SNOWPLOW));
        BuildersKt.launch(Analytics.INSTANCE.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            Analytics.INSTANCE.track(actionEvent);
            return Unit.INSTANCE;
        });
    }

    /**
     * With a transform, its result is appended, so it must return a CharSequence or null or the
     * cast fails; without one, null and CharSequence values are appended as they are (null appends
     * "null"), a Character as one char, and anything else through toString.
     */
    public static void appendWithTransform(StringBuilder stringBuilder, Object object, Function1 function1) {
        block2 : {
            block1 : {
                Intrinsics.checkNotNullParameter(stringBuilder, "<this>");
                if (function1 == null) break block1;
                stringBuilder.append((CharSequence)function1.invoke(object));
                break block2;
            }
            if (object == null || object instanceof CharSequence) {
                stringBuilder.append((CharSequence)object);
            } else if (object instanceof Character) {
                stringBuilder.append(((Character)object).charValue());
            } else {
                stringBuilder.append(object.toString());
            }
        }
    }

    /**
     * Prints the exception's stack trace into a PrintWriter over a StringWriter and returns the
     * collected text; both writers are closed through closeFinally, with any failure passed along
     * as the cause before it is rethrown.
     */
    public static final String stackTraceToString(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "<this>");
        StringWriter stringWriter = new StringWriter();
        String string;
        try {
            PrintWriter printWriter = new PrintWriter(stringWriter);
            try {
                exception.printStackTrace(printWriter);
                Unit unit = Unit.INSTANCE;
            }
            catch (Throwable throwable3) {
                try {
                    throw throwable3;
                }
                catch (Throwable throwable4) {
                    CloseableKt.closeFinally(printWriter, throwable3);
                    throw throwable4;
                }
            }
            // The PrintWriter is closed before stringWriter is read, so all printed text is in
            // place when toString runs.
            CloseableKt.closeFinally(printWriter, null);
            string = stringWriter.toString();
        }
        catch (Throwable throwable) {
            try {
                throw throwable;
            }
            finally {
                CloseableKt.closeFinally(stringWriter, throwable);
            }
        }
        CloseableKt.closeFinally(stringWriter, null);
        Intrinsics.checkNotNullExpressionValue(string, "use(...)");
        return string;
    }

    /**
     * Decodes the tri-state byte written by booleanToByte: 0 is false, 1 is true, and any other
     * value, -1 included, is null.
     */
    public static Boolean byteToBoolean(byte b) {
        switch (b) {
            case 0: return Boolean.FALSE;
            case 1: return Boolean.TRUE;
            default: return null;
        }
    }

    // The boolean goes into the low 32 bits, the float's bits into the high 32 bits.
    public static final long packBoolAndFloat(boolean bl, float f) {
        // For true and 1.0f, floatToIntBits gives 0x3F800000, so the result is 0x3F80000000000001;
        // the int's sign extension is shifted out of the top.
        return ((bl ? 1L : 0L) & 0xffffffffL) | ((long) Float.floatToIntBits(f) << 32);
    }

    /**
     * When bl is true the action is dropped and only a log line under the "Store" tag records it;
     * otherwise it goes to ReceiverDefaults.invokeReceive with the store.
     */
    public static final void dispatchOrLogDetached(ReduxStore reduxStore, Action2 action, boolean bl) {
        if (bl) {
            String message = "Failed to dispatch " + action + ": The post-middleware has been detached";
            Logger logger = Logger.INSTANCE;
            logger.tag("Store");
            logger.log(message);
        } else {
            ReceiverCallbacks.ReceiverDefaults.invokeReceive(reduxStore, action);
        }
    }

    /**
     * Checks the first n slots in index order and throws a NullPointerException naming the first
     * null index; n of zero or less checks nothing, and an n past the array length throws
     * ArrayIndexOutOfBoundsException once the end is reached.
     */
    public static void checkNotNullElements(int n, Object[] arrobject) {
        int n2 = 0;
        while (n2 < n) {
            int n3 = n2++;
            if (arrobject[n3] != null) continue;
            throw new NullPointerException("at index " + n3);
        }
    }

    public static final boolean isZero(int n) {
        return n == 0;
    }

    public static final boolean isSameValue(int n, int n2) {
        return n == n2;
    }

    public static final boolean isSameMode(int n, int n2) {
        return n == n2;
    }

    /**
     * Lists set flags in a fixed order (4, then 1, then 2) joined by "|": 5 gives
     * "IMAGE_CAPTURE|PREVIEW", 0 gives an empty string, and all other bits are ignored.
     */
    public static String describeCaptureFlags(int n) {
        ArrayList<String> elements = new ArrayList<String>();
        if ((n & 4) != 0) {
            elements.add("IMAGE_CAPTURE");
        }
        if ((n & 1) != 0) {
            elements.add("PREVIEW");
        }
        if ((n & 2) != 0) {
            elements.add("VIDEO_CAPTURE");
        }
        return String.join((CharSequence)"|", elements);
    }

    public static final int adjustLineForOffset(Layout layout, int n, boolean bl) {
        if (n <= 0) {
            return 0;
        }
        if (n >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int n2 = layout.getLineForOffset(n);
        int n3 = n2;
        int n4 = layout.getLineStart(n2);
        int n5 = layout.getLineEnd(n3);
        if (n4 != n && n5 != n) {
            return n3;
        }
        if (n4 == n) {
            if (bl) {
                n3 = n2 - 1;
            }
        } else if (!bl) {
            n3 = n2 + 1;
        }
        return n3;
    }

    /**
     * Splits text on single spaces and matches when any word equals query ignoring case: for "Anna
     * Maria Lee", "maria" matches but "mar" does not. Runs of spaces or edge spaces yield empty
     * words, so an empty query matches such text.
     */
    public static final boolean containsWordIgnoreCase(String text, String query) {
        String[] delimiters = new String[]{" "};
        Iterable words = (Iterable)StringsKt.split(text, delimiters, false, 0);
        boolean found = false;
        if (!(words instanceof Collection) || !((Collection)words).isEmpty()) {
            Iterator iterator = words.iterator();
            while (iterator.hasNext()) {
                String word = (String)iterator.next();
                if (!StringsKt.equals(word, query, true)) continue;
                found = true;
                break;
            }
        }
        // The whole-text test lets a query containing spaces, such as "anna maria lee", match
        // where no single word can.
        return found || StringsKt.equals(text, query, true);
    }

    /**
     * An empty string deletes the record file; any other value is written as the
     * application_locales attribute of a single locales element in an XML document declared UTF-8.
     * Open and write failures are logged, not thrown, and once opened the stream is closed in
     * every case.
     */
    public static void saveAppLocales(Context context, String string) {
        Object object = lock;
        synchronized (object) {
            if (!string.equals("")) {
                FileOutputStream fileOutputStream;
                try {
                    fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", Context.MODE_PRIVATE);
                }
                catch (FileNotFoundException fileNotFoundException) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
                XmlSerializer xmlSerializer = Xml.newSerializer();
                try {
                    xmlSerializer.setOutput(fileOutputStream, null);
                    xmlSerializer.startDocument("UTF-8", Boolean.TRUE);
                    xmlSerializer.startTag(null, "locales");
                    xmlSerializer.attribute(null, "application_locales", string);
                    xmlSerializer.endTag(null, "locales");
                    xmlSerializer.endDocument();
                }
                catch (Exception exception) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", exception);
                }
                finally {
                    if (fileOutputStream != null) {
                        try {
                            fileOutputStream.close();
                        }
                        catch (IOException iOException) {}
                    }
                }
                return;
            }
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
    }

    /**
     * Rejects any query containing a letter, strips separators from both strings, and matches when
     * what is left of phone ends with what is left of query: "+1 (555) 123-4567" and "45-67"
     * compare "+15551234567" with "4567" and match. A query that is empty or only separators never
     * matches.
     */
    public static final boolean phoneNumberMatches(String phone, String query) {
        int index = 0;
        int length = query.length();
        while (index < length) {
            int position = index++;
            if (!Character.isLetter(query.charAt(position))) continue;
            return false;
        }
        String strippedSuffix = PhoneNumberUtils.stripSeparators(query);
        Intrinsics.checkNotNull(strippedSuffix);
        if (strippedSuffix.length() == 0) {
            return false;
        }
        String strippedNumber = PhoneNumberUtils.stripSeparators(phone);
        Intrinsics.checkNotNullExpressionValue(strippedNumber, "stripSeparators(...)");
        return StringsKt.endsWith(strippedNumber, strippedSuffix, false);
    }

    /**
     * Reads back the value saveAppLocales writes, under the same lock. A missing file returns ""
     * without logging; parse and read errors are logged and leave "". When the file was opened but
     * gave an empty result, it is deleted.
     */
    public static String loadAppLocales(Context context) {
        String string;
        FileInputStream fileInputStream;
        Object object = lock;
        synchronized (object) {
            string = "";
            try {
                fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
            catch (FileNotFoundException fileNotFoundException) {
                return "";
            }
            try {
                try {
                    int n;
                    XmlPullParser xmlPullParser = Xml.newPullParser();
                    xmlPullParser.setInput(fileInputStream, "UTF-8");
                    // n2 records the depth before the first event; the scan ends at the document
                    // end or at an end tag no deeper than that.
                    int n2 = xmlPullParser.getDepth();
                    do {
                        if ((n = xmlPullParser.next()) == XmlPullParser.END_DOCUMENT || n == XmlPullParser.END_TAG && xmlPullParser.getDepth() <= n2) break;
                        // next() yields only start tags, end tags, text and the document end, so
                        // only start tags reach the name test; the first locales element supplies
                        // the attribute and ends the scan.
                        if (n == XmlPullParser.END_TAG || n == XmlPullParser.TEXT || !xmlPullParser.getName().equals("locales")) continue;
                        string = xmlPullParser.getAttributeValue(null, "application_locales");
                        break;
                    } while (true);
                }
                catch (XmlPullParserException xmlPullParserException) {
                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                }
                catch (IOException iOException) {
                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                }
            }
            finally {
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    }
                    catch (IOException iOException) {}
                }
            }
            if (string.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
        return string;
    }

    /**
     * Names 0, 1 and 2 as Blocking, Optional and Async; any other value, such as 7, gives
     * "Invalid(value=7)".
     */
    public static String describeSyncMode(int n) {
        return CommonHelpers.isSameValue(n, 0) ? "Blocking" : (CommonHelpers.isSameValue(n, 1) ? "Optional" : (CommonHelpers.isSameValue(n, 2) ? "Async" : "Invalid(value=" + n + ")"));
    }

    /**
     * Names 0 to 3 as Clamp, Repeated, Mirror and Decal, and every other value as "Unknown".
     */
    public static String describeTileMode(int n) {
        return CommonHelpers.isSameMode(n, 0) ? "Clamp" : (CommonHelpers.isSameMode(n, 1) ? "Repeated" : (CommonHelpers.isSameMode(n, 2) ? "Mirror" : (CommonHelpers.isSameMode(n, 3) ? "Decal" : "Unknown")));
    }

    /**
     * Inverse of byteToBoolean, with null stored as -1 so the third state survives a round trip.
     */
    public static byte booleanToByte(Boolean bl) {
        if (bl == null) {
            return -1;
        }
        return (byte)(bl != false ? 1 : 0);
    }
}
