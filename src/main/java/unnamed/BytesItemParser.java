/*
 * Turns a raw byte array into SDK_ITEM items; sourceName defaults to "unknown".
 */
package unnamed;

import java.util.List;

public interface BytesItemParser<SDK_ITEM> {
    default String sourceName() {
        return "unknown";
    }

    List<SDK_ITEM> parse(byte[] rawData);
}
