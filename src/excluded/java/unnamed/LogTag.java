/*
 * Builds a log tag with an optional bracketed prefix and caches the lowest Android log level
 * enabled for that tag.
 */
package unnamed;

import android.util.Log;

public final class LogTag {
    public final String prefix;
    public final String tag;
    public final int logLevel;

    public LogTag(String tagBase, String... tagPrefixList) {
        int listLength = tagPrefixList.length;
        String formattedTagPrefixString = "";
        if (listLength != 0) {
            StringBuilder listLogBuilder = new StringBuilder();
            listLogBuilder.append('[');
            for (int i = 0; i < listLength; i++) {
                String curString = tagPrefixList[i];
                // A length above 1 means something follows the '[', so commas go only between
                // entries. For example, ("a", "b") gives "[a,b] ".
                if (listLogBuilder.length() > 1) {
                    listLogBuilder.append(",");
                }
                listLogBuilder.append(curString);
            }
            listLogBuilder.append("] ");
            formattedTagPrefixString = listLogBuilder.toString();
        }
        this.prefix = formattedTagPrefixString;
        this.tag = tagBase;
        // The check runs after prefix and tag are set, yet any tag over 23 characters still fails
        // construction.
        ArgumentChecks.checkArgument(tagBase.length() <= 23, "tag \"%s\" is longer than the %d character maximum", tagBase, 23);
        // Scans android.util.Log levels 2 (VERBOSE) to 7 (ASSERT) and keeps the first loggable
        // one. If none is loggable, logLevel ends at 8.
        int level = 2;
        while (level <= 7) {
            if (Log.isLoggable(this.tag, level)) {
                break;
            }
            level++;
        }
        this.logLevel = level;
    }
}
