/*
 * Builds a message from a template and arguments, and never lets an exception from an argument's
 * toString escape.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MessageFormatter {

    public static String lenientFormat(String template, Object... args) {

        // The first pass replaces each argument in place with its string form. A null argument
        // becomes "null". If toString throws, the exception is logged and the argument becomes a
        // marker such as <java.lang.Object@1b6d3586 threw java.lang.IllegalStateException>. When
        // the caller passes an array directly, that array is overwritten.
        int i = 0;
        while (i < args.length) {
            Object obj = args[i];
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    String description = StringConcat.concat(obj.getClass().getName(), "@",
                            Integer.toHexString(System.identityHashCode(obj)));
                    Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for ".concat(description),
                            e
                    );

                    obj = CharSequenceAppender.F("<", description, " threw ", e.getClass().getName(), ">");
                }
            }
            args[i] = obj;
            i++;
        }

        // Capacity is sized at 16 characters per argument plus the template length.
        StringBuilder sb3 = new StringBuilder((args.length * 16) + template.length());
        int i2 = 0;
        int i3 = 0;
        // Each argument is placed at the next match of the search string from i3, and i3 then
        // moves two characters past that match. i2 counts the arguments placed, and the loop stops
        // at the first miss.
        for (int i4 = 0; i4 < args.length; i4++) {
            int indexOf = template.indexOf("", i3);
            if (indexOf == -1) {
                break;
            }
            sb3.append(template, i3, indexOf);
            sb3.append(args[i4]);
            i3 = indexOf + 2;
            i2 = i4 + 1;
        }
        sb3.append(template, i3, template.length());
        // Arguments left over are appended in brackets, so two leftovers a and b add " [a, b]"
        // after the remaining template text.
        if (i2 < args.length) {
            sb3.append(" [");
            int i5 = i2 + 1;
            sb3.append(args[i2]);
            for (int i6 = i5; i6 < args.length; i6++) {
                sb3.append(", ");
                sb3.append(args[i6]);
            }
            sb3.append(']');
        }
        return sb3.toString();
    }
}
