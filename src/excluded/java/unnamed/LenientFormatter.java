/*
 * Builds a message by putting arguments, in order, into each "%s" of a template, after turning
 * every argument into a string in a way that cannot throw. Extra arguments go after the text in
 * square brackets, and any "%s" left without an argument stays as it is.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter {
    public static String lenientFormat(String str, Object... objArr) {
        int i = 0;
        while (true) {
            int length = objArr.length;
            if (i >= length) {
                break;
            }
            // Overwrites each slot of objArr with its string form, so a caller that passes its own
            // array sees that array changed.
            objArr[i] = lenientToString(objArr[i]);
            i++;
        }
        int length2 = str.length();
        // Capacity is a guess of 16 characters per argument plus the template length; the builder
        // grows if it is short.
        StringBuilder sb2 = new StringBuilder(objArr.length * 16 + length2);
        int i2 = 0;
        int i3 = 0;
        while (true) {
            int length3 = objArr.length;
            if (i3 >= length3) {
                break;
            }
            // Example: ("a%sb%s", 1) gives "a1b%s", and ("x=%s", 1, 2) gives "x=1 [2]".
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb2.append(str, i2, indexOf);
            sb2.append(objArr[i3]);
            // Skips the two characters of "%s" so the next search starts after this placeholder.
            i2 = indexOf + 2;
            i3++;
        }
        sb2.append(str, i2, str.length());
        if (i3 < objArr.length) {
            sb2.append(" [");
            sb2.append(objArr[i3]);
            for (int i4 = i3 + 1; i4 < objArr.length; i4++) {
                sb2.append(", ");
                sb2.append(objArr[i4]);
            }
            sb2.append(']');
        }
        return sb2.toString();
    }

    /**
     * null becomes "null". If toString throws, the exception is logged at WARNING and replaced by
     * text made from the class name, "@", the hex identity hash and the exception's class name.
     */
    private static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String concat = RunnableConfig.concat(obj.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(obj)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(concat), e);
            String name = e.getClass().getName();
            return EncoderRegistry.concat("<", concat, " threw ", name, ">");
        }
    }
}
