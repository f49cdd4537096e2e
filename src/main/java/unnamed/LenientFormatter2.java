/*
 * Builds a message by filling each %s in the template with the next argument, without failing on a
 * bad argument. First every argument is turned into a string in place, so the caller's array is
 * overwritten. Then placeholders are filled from left to right, and any arguments left over are
 * appended in brackets. For example, ("a %s b %s", 1) gives "a 1 b %s", and ("x", 1, 2) gives "x
 * [1, 2]".
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientFormatter2 {
   public static String lenientFormat(String template, Object... args) {
      int i = 0;

      while(true) {
         int argCount = args.length;
         if (i >= argCount) {
            // Capacity guess of the template plus 16 characters per argument; the builder grows if
            // this falls short.
            StringBuilder builder = new StringBuilder(template.length() + 16 * argCount);
            int templateStart = 0;

            int placeholderStart;
            int substitutionIndex;
            // Each pass copies the text up to the next %s and then the argument, and resumes two
            // characters later to skip the placeholder. The loop stops early once placeholders run
            // out.
            for(substitutionIndex = 0; substitutionIndex < args.length; templateStart = placeholderStart + 2) {
               placeholderStart = template.indexOf("%s", templateStart);
               if (placeholderStart == -1) {
                  break;
               }

               builder.append(template, templateStart, placeholderStart);
               builder.append(args[substitutionIndex++]);
            }

            // Copies the template after the last filled placeholder, including any %s left
            // unfilled.
            builder.append(template, templateStart, template.length());
            if (substitutionIndex < args.length) {
               builder.append(" [");
               builder.append(args[substitutionIndex++]);

               while(substitutionIndex < args.length) {
                  builder.append(", ");
                  builder.append(args[substitutionIndex++]);
               }

               builder.append(']');
            }

            return builder.toString();
         }

         Object arg = args[i];
         // A null argument becomes the text "null", so it is neither skipped nor a cause of
         // failure.
         if (arg == null) {
            arg = "null";
         } else {
            // A throwing toString is caught, logged as a warning and replaced by "<Class@hexhash
            // threw ExceptionClass>". That text is built from identityHashCode, so no overridden
            // method of the argument is called again.
            try {
               arg = arg.toString();
            } catch (Exception e) {
               String className = arg.getClass().getName();
               String hash = Integer.toHexString(System.identityHashCode(arg));
               StringBuilder identity = new StringBuilder(className.length() + 1 + hash.length());
               identity.append(className).append('@').append(hash);
               String objectToString = identity.toString();
               Logger logger = Logger.getLogger("com.google.common.base.Strings");
               Level level = Level.WARNING;
               String message = (new StringBuilder("Exception during lenientFormat for ")).append(objectToString).toString();
               logger.logp(level, "com.google.common.base.Strings", "lenientToString", message, (Throwable)e);
               String exceptionName = e.getClass().getName();
               StringBuilder replacement = (new StringBuilder(objectToString.length() + 8 + exceptionName.length() + 1)).append('<').append(objectToString).append(" threw ").append(exceptionName);
               replacement.append('>');
               arg = replacement.toString();
            }
         }

         args[i] = arg;
         ++i;
      }
   }
}
