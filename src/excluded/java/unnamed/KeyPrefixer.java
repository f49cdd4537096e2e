/*
 * Builds prefixed keys: a key's string form must fully match KEY_PATTERN, and it is then returned
 * after the prefix and an underscore.
 */
package unnamed;

import java.util.regex.Pattern;

public final class KeyPrefixer {
    public static final Pattern KEY_PATTERN;
    public final String prefix;

    public KeyPrefixer(String prefix) {
        super();
        // A prefix "a" is stored as "a_", so a matching key 7 yields "a_7".
        this.prefix = prefix.concat("_");
    }

    public final String keyFor(Object key) {
        String text = key.toString();
        if (KEY_PATTERN.matcher(text).matches()) {
            return prefix + key;
        }
        // Keys that do not fully match KEY_PATTERN are rejected, and the message includes their
        // text.
        throw new IllegalArgumentException(StringUtil.concat("Invalid key: ", text));
    }

    static {
        Pattern pattern = Pattern.compile("");
        KEY_PATTERN = pattern;
    }
}
