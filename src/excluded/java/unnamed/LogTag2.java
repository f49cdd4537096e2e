/*
 * Holds a log tag name of at most 23 characters, plus an optional suffix; an empty suffix is
 * stored as null.
 */
package unnamed;

public final class LogTag2 {
    public final String name;
    public final String suffix;
    public LogTag2(String name, String suffix) {
        // A longer name fails checkArgument before any field is set.
        Checks.checkArgument(name.length() <= 23, "tag \"%s\" is longer than the %d character maximum", name, 23);
        this.name = name;
        if (suffix == null || suffix.length() <= 0) {
            suffix = null;
        }
        this.suffix = suffix;
    }
}
