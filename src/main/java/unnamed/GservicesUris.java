/*
 * Holds the Gservices content URIs and case-insensitive patterns that classify whole string values
 * as true or false. The ^ and $ anchors reject text with extra characters, such as "yes ", which
 * matches neither pattern.
 */
package unnamed;

import android.net.Uri;

import java.util.regex.Pattern;

public final class GservicesUris {

  public static final Uri BASE_URI = Uri.parse("content://com.google.android.gsf.gservices");

  public static final Uri PREFIX_URI =
      Uri.parse("content://com.google.android.gsf.gservices/prefix");
  public static final java.util.regex.Pattern TRUE_PATTERN =
      java.util.regex.Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);

  public static final java.util.regex.Pattern FALSE_PATTERN =
      java.util.regex.Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
}
