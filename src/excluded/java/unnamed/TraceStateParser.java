/*
 * Parses a trace-state header into an ArrayBasedTraceState of alternating keys and values, or the
 * shared empty result. The string is split into list members, each validated by isValidKey and
 * isValidValue. Any member that is dropped or that repeats a key makes the whole input map to the
 * empty result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class TraceStateParser {
    public static ArrayBasedTraceState parse(String traceStateString) {
        if (traceStateString == null || traceStateString.isEmpty()) {
            // Null or empty input returns the shared empty result without splitting.
            return PendingItems.EMPTY_RESULT;
        }
        PendingItems entries = new PendingItems();
        String[] pairs = PairListFormatter.separatorPattern.split(traceStateString);
        // More than 32 members fails the argument check before any member is examined.
        ArgumentChecks.checkArgument(pairs.length <= 32, "TraceState has too many elements.");

        // Walks the members from last to first, so items holds them in reverse order; the build
        // loop below reverses them back.
        for (int i = pairs.length - 1; i >= 0; --i) {
            String pair = pairs[i];
            // Extract key and value from pair. [ tenantId1@systemA = value1 ]
            int pos = pair.indexOf('=');
            // A member without '=' fails the argument check instead of being skipped.
            ArgumentChecks.checkArgument(pos != -1, "Invalid TraceState list-member format.");
            String key = pair.substring(0, pos);
            // Splits at the first '=', so any later '=' stays in the value and then fails
            // isValidValue.
            String value = pair.substring(pos + 1);

            if (!isValidKey(key) || !isValidValue(value)) {
                // An invalid member is skipped here, which later shortens the result and triggers
                // the empty return.
                continue;
            }

            // Add the key value pair.
            if (entries.count >= 32) {
                continue;
            }
            // Position of an existing pair with the same key, or the list size.
            int kvpos = 0;
            // Linear scan over even indices only, so only keys are compared, never values.
            while (kvpos < entries.items.size() && !((String)entries.items.get(kvpos)).equals(key)) {
                kvpos += 2;
            }
            if (kvpos < entries.items.size()) {
                // The key was already inserted.
                String oldValue = (String)entries.items.get(kvpos + 1);
                // On a repeated key the earlier member's value overwrites the stored one and count
                // stays the same. For example, members k=1 and k=2 leave items as [k, 1] with
                // count 1.
                entries.items.set(kvpos + 1, value);
                if (oldValue == null) {
                    entries.count++;
                }
            } else {
                entries.items.add(key);
                entries.items.add(value);
                entries.count++;
            }
        }

        // Build the ArrayBasedTraceState object.

        // No valid entry, return the empty result.
        if (entries.count == 0) {
            return PendingItems.EMPTY_RESULT;
        }
        ArrayBasedTraceState result;
        if (entries.items.size() == 2) {
            // Single entry.
            result = new ArrayBasedTraceState(new ArrayList(entries.items));
        } else {
            // Initialize the ArrayBasedTraceState array. Entries with a null value are skipped.
            String[] resultEntries = new String[entries.count * 2];
            // Reads the pairs from the end of items back to the start, restoring input order. For
            // example, members a=1 and b=2 are stored as [b, 2, a, 1] and come out as [a, 1, b,
            // 2].
            for (int i = entries.items.size() - 2, idx = 0; i >= 0; i -= 2) {
                String key = (String)entries.items.get(i);
                String value = (String)entries.items.get(i + 1);
                if (value != null) {
                    resultEntries[idx++] = key;
                    resultEntries[idx++] = value;
                }
            }
            result = new ArrayBasedTraceState(Arrays.asList(resultEntries));
        }

        // Any skipped or duplicate member invalidates the whole trace state.
        if (result.entries.size() / 2 != pairs.length) {
            return PendingItems.EMPTY_RESULT;
        }
        return result;
    }

    /**
     * Accepts 1 to 256 characters: a lowercase letter or digit first, then lowercase letters,
     * digits and _ - @ * / after it.
     */
    private static boolean isValidKey(String key) {
        if (key == null || key.length() > 256 || key.isEmpty()) {
            return false;
        }
        char first = key.charAt(0);
        if (!(first >= 'a' && first <= 'z' || first >= '0' && first <= '9')) {
            return false;
        }
        boolean hasVendor = false;
        for (int i = 1; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!(c >= 'a' && c <= 'z' || c >= '0' && c <= '9')
                    && c != '_' && c != '-' && c != '@' && c != '*' && c != '/') {
                return false;
            }
            if (c == '@') {
                // At most one '@' is allowed, and it must be at index 240 or earlier.
                if (hasVendor || i > 240) {
                    return false;
                }
                int vendorLength = key.length() - i - 1;
                // The part after '@' must be 1 to 13 characters; for example, in "tenant@sys" the
                // '@' is at index 6 and 10 - 6 - 1 = 3 characters follow it.
                if (vendorLength > 13 || vendorLength == 0) {
                    return false;
                }
                hasVendor = true;
            }
        }
        // A key without a vendor part must not start with a digit.
        return hasVendor || !(first >= '0' && first <= '9');
    }

    /**
     * Accepts 1 to 256 printable ASCII characters from ' ' to '~', excluding ',' and '='. A space
     * may appear inside the value but not at its end.
     */
    private static boolean isValidValue(String value) {
        if (value == null || value.isEmpty() || value.length() > 256
                || value.charAt(value.length() - 1) == ' ') {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == ',' || c == '=' || c < ' ' || c > '~') {
                return false;
            }
        }
        return true;
    }
}
