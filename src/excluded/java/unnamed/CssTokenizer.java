/*
 * Reads CSS-style tokens from a byte reader. skipWhitespaceAndComments moves past blanks and block
 * comments, readIdentifier collects a run of identifier characters into a caller-supplied
 * StringBuilder, and readToken combines the two, falling back to a single character. The two
 * patterns match length values and voice selectors. Each instance holds its own reader and builder
 * that can be passed to the static methods.
 */
package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
    /**
     * Group 1 is the number, with an optional fraction, and group 2 is the unit: "1.5em" gives
     * "1.5" and "em", and ".5px" also matches, while "5." and "2pt" do not.
     */
    public static final Pattern LENGTH_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");
    /**
     * Captures the text between the quotes of [voice="..."]; it may be empty but cannot contain a
     * quote.
     */
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public final BitReader2 buffer = new BitReader2();
    public final StringBuilder builder = new StringBuilder();

    public static String readIdentifier(BitReader2 input, StringBuilder stringBuilder) {
        boolean stop;
        // Clears the builder so that a reused one starts empty.
        stringBuilder.setLength(0);
        int position = input.position;
        int limit = input.limit;
        boolean done = false;
        // Scans with a local copy of the position and moves the reader once at the end through
        // skipBytes. When the first byte does not match, the reader is left unchanged and the
        // result is "".
        while (position < limit && !done) {
            char c = (char) input.data[position];
            // Accepted characters are ASCII letters, digits, '#', '-', '.' and '_'. For "#id.x{"
            // the loop reads "#id.x" and stops before '{'.
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && !((c >= '0' && c <= '9') || c == '#' || c == '-' || c == '.' || c == '_'))) {
                stop = true;
            } else {
                position++;
                stringBuilder.append(c);
                stop = false;
            }
            done = stop;
        }
        input.skipBytes(position - input.position);
        return stringBuilder.toString();
    }

    public static String readToken(BitReader2 input, StringBuilder stringBuilder) {
        skipWhitespaceAndComments(input);
        // Null means the input is used up once blanks and comments are skipped.
        if (input.bytesLeft() == 0) {
            return null;
        }
        String readIdentifier = readIdentifier(input, stringBuilder);
        // When the next byte cannot start an identifier, for example '{' or ':', that one byte is
        // consumed and returned as a one-character string, so every non-null result advances the
        // reader.
        if ("".equals(readIdentifier)) {
            return "" + ((char) input.readUnsignedByte());
        }
        return readIdentifier;
    }

    // Skips whitespace and /* ... */ comments; an unterminated comment runs to the end of the input.
    public static void skipWhitespaceAndComments(BitReader2 input) {
        while (input.bytesLeft() > 0) {
            int position = input.position;
            byte[] data = input.data;
            byte b = data[position];
            char c = (char) b;
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
                continue;
            }
            int limit = input.limit;
            // A comment opener needs two bytes, '/' then '*'. index starts just after the opener.
            int index = position + 2;
            if (index <= limit && b == '/' && data[position + 1] == '*') {
                while (true) {
                    int next = index + 1;
                    if (next >= limit) {
                        break;
                    }
                    if ((char) data[index] == '*' && (char) data[next] == '/') {
                        index += 2;
                        limit = index;
                        continue;
                    }
                    index = next;
                }
                input.skipBytes(limit - input.position);
                continue;
            }
            // Any other byte stops skipping with the reader left on it.
            return;
        }
    }
}
