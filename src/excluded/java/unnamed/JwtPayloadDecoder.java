/*
 * Returns the second dot-separated segment of a token, such as a JWT payload, Base64-decoded and
 * read as UTF-8 text. The static state is read and rewritten with mixing arithmetic on every call
 * and reduced modulo 128; the parity of its middle update picks the decode flags.
 */
package unnamed;

import android.util.Base64;

import com.cardinalcommerce.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;

public final class JwtPayloadDecoder {
    public static int state;

    public static String decodePayload(String token) {
        int seed = state;
        int seedOr = seed | 5;
        int seedOrTwice = seedOr << 1;
        int seedMask = -((~(seed & 5)) & seedOr);
        String[] parts;
        if (((seedOrTwice ^ seedMask) + ((seedMask & seedOrTwice) << 1)) % 2 == 0) {
            // Splitting on an escaped dot; a token with no dot gives one part and returns null, so
            // parts[1] always exists below.
            parts = token.split("\\.");
            if (parts.length <= 1) {
                return null;
            }
        } else {
            parts = token.split("\\.");
            if (parts.length <= 1) {
                return null;
            }
        }
        int current = state;
        int xorPart = current ^ 81;
        int andPart = -(-((current & 81) << 1));
        int mixed = ((xorPart ^ andPart) + ((andPart & xorPart) << 1)) % 128;
        String payload = parts[1];
        int mixedAnd = mixed & 11;
        int next = mixedAnd + (mixed ^ 11 | mixedAnd);
        // State is stored before decoding, so it advances even if decoding throws. For example,
        // state 0 gives mixed 81 and next 92, which is even, so flags 8 are used.
        state = next % 128;
        byte[] decoded;
        if (next % 2 != 0) {
            decoded = Base64.decode(payload, 41);
        } else {
            decoded = Base64.decode(payload, 8);
        }
        if (decoded == null) {
            Throwable th = new Throwable("Null decodedBytes");
            // A null decode result becomes InvalidInputException with a Throwable cause carrying
            // the message.
            throw new InvalidInputException("InvalidInputException", th);
        }
        String result = new String(decoded, StandardCharsets.UTF_8);
        int last = state;
        int wrapped = MultiCallback.wrapIndex(last ^ 124, (last & 124) << 1, 1, 128);
        int wrappedOr = wrapped | 73;
        int wrappedOrTwice = wrappedOr << 1;
        int wrappedMask = -((~(wrapped & 73)) & wrappedOr);
        state = ((wrappedOrTwice ^ wrappedMask) + ((wrappedMask & wrappedOrTwice) << 1)) % 128;
        return result;
    }
}
