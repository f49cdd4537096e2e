/*
 * Two string helpers: a null-or-empty test, and a lenient formatter that replaces each %s in the
 * template with the next argument's text.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class Strings3 {
  public static boolean isNullOrEmpty(String string) {
    return string == null || string.isEmpty();
  }

  public static String lenientFormat(
      String template, Object... args) {

    // Converts each argument to text in place, in the caller's array. null becomes "null". A
    // toString that throws is logged as a warning and replaced by a marker naming the class,
    // identity hash and exception type.
    for (int i = 0; i < args.length; i++) {
      Object o = args[i];
      if (o == null) {
        args[i] = "null";
      } else {
        try {
          args[i] = o.toString();
        } catch (Exception e) {
          // Default toString() behavior - see Object.toString()
          String objectToString =
              o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(
                  Level.WARNING,
                  "com.google.common.base.Strings",
                  "lenientToString",
                  "Exception during lenientFormat for " + objectToString,
                  e);
          args[i] = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
    }

    // Capacity guesses 16 characters per argument; a 10-character template with two arguments
    // reserves 42.
    StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
    int templateStart = 0;
    int i = 0;
    // Stops at the first missing %s or when arguments run out, so ("a=%s b=%s", 1) gives "a=1
    // b=%s".
    while (i < args.length) {
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // arguments without a placeholder are appended in square brackets
    if (i < args.length) {
      // For example, ("x=%s", 1, 2, 3) gives "x=1 [2, 3]".
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}
