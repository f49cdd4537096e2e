/*
 * Implements several callback interfaces in one class, with transform's result chosen by variant:
 * variant 0 yields Boolean.TRUE, and any other value turns cursor rows into BackendContext
 * objects. The remaining interface methods return fixed values or do nothing. Static helpers build
 * strings, classify small integer codes and map mode numbers to names.
 */
package unnamed;

import android.database.Cursor;
import android.util.Base64;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.conscrypt.OpenSSLProvider;

/**
 * Shared callback whose behaviour depends on {@link #variant}; one variant maps cursor rows into
 * {@link BackendContext} values.
 */
public final class RowMapperHelper implements ValueMapper, ListenerSet3.Event2, Callback4, Converter3, LoadTracker.Callback, EventHub.Handler, ExtractorFactory2 {
    public final int variant;

    public RowMapperHelper(int i) {
        this.variant = i;
    }

    @Override
    public Object getPriority(LoadResult loadResult) {
        // Reports -1 for every load result.
        return -1;
    }

    @Override
    public void handleEvent(EventTarget listener) {
    }


    @Override
    public Listener2[] createExtractors() {
        return new Listener2[]{new DefaultListener()};
    }


    @Override
    public Object transform(Object obj) {
        byte[] firebaseSettingsData;
        switch (variant) {
            case 0:
                Boolean bool = Boolean.TRUE;
                return bool;
            default:
                Cursor cursor = (Cursor) obj;
                ArrayList arrayList = new ArrayList();
                // Reads columns by position (1 is the required name, 2 a priority code, 3 optional
                // Base64 text) from the cursor's current position onward, so an empty or exhausted
                // cursor yields an empty list.
                while (cursor.moveToNext()) {
                    String string = cursor.getString(1);
                    if (string != null) {
                        PriorityLevel priority = PriorityCodes.fromCode(cursor.getInt(2));
                        String string2 = cursor.getString(3);
                        if (string2 == null) {
                            firebaseSettingsData = null;
                        } else {
                            // Flag 0 is Base64.DEFAULT; a null column leaves the bytes null rather
                            // than an empty array.
                            firebaseSettingsData = Base64.decode(string2, 0);
                        }
                        arrayList.add(new BackendContext(string, firebaseSettingsData, priority));
                    } else {
                        // A null name aborts the whole mapping, so rows already read are lost
                        // along with the list.
                        throw new NullPointerException("Null backendName");
                    }
                }
                return arrayList;
        }
    }

    @Override
    public void invoke(Object obj) {
        ((SessionListener) obj).getClass();
    }

    /**
     * Ignores both arguments and always sets variant 1, which selects the cursor-mapping branch of
     * transform.
     */
    public RowMapperHelper(SessionListener.Info info, int i) {
        this.variant = 1;
    }

    /**
     * Returns false for 1 and 2 and true for 3 and 4; any other value throws NullPointerException.
     */
    public static boolean isValidRole(int b) {
        if (b == 1) {
            return false;
        }
        if (b == 2) {
            return false;
        }
        if (b != 3) {
            if (b == 4) {
                return true;
            }
            throw null;
        }
        return true;
    }

    /**
     * Appends the list's string form and then the suffix, returning the builder's full text,
     * including anything it held before.
     */
    public static String appendList(StringBuilder builder, List list, String string) {
        builder.append(list);
        builder.append(string);
        return builder.toString();
    }

    /**
     * Builds prefix, number and suffix in that order, so ("id=", ";", 7) gives "id=7;".
     */
    public static StringBuilder concatWithLong(String keyIndex, String tagDataProto, long messageId) {
        return new StringBuilder(keyIndex).append(messageId).append(tagDataProto);
    }

    /**
     * Appends both strings after any existing builder content, then stores the builder's full text
     * under the description key.
     */
    public static void putAppended(StringBuilder componentName, String prefix, String descriptorOffset, OpenSSLProvider size, String description) {
        componentName.append(prefix);
        componentName.append(descriptorOffset);
        size.put(description, componentName.toString());
    }

    /**
     * Maps 1 to "LEGACY" and 2 to "LATEST"; any other value gives the text "null", not a null
     * reference.
     */
    public static String modeName(int b) {
        if (b != 1) {
            return b != 2 ? "null" : "LATEST";
        }
        return "LEGACY";
    }


    @Override
    public Object convert(ScopeBinder scopeBinder) {
        return FirebaseSessionsRegistrar.B(scopeBinder);
    }
}
