/*
 * Parses an elementary stream's descriptor bytes into caption track configs. It walks tag-length
 * records with a BitReader2. Each record tagged 134 produces a fresh list with one
 * CaptionTrackConfig per listed service, and every other record is skipped by jumping to its
 * recorded end. When no such record appears, the list given to the constructor is returned
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptionServiceParser {
    public final com.google.common.collect.ImmutableList fallbackList;

    public CaptionServiceParser(com.google.common.collect.ImmutableList list) {
        this.fallbackList = list;
    }

    public final List<CaptionTrackConfig> parseCaptionServices(TsPayload.EsInfo body) {
        BitReader2 reader = new BitReader2(body.descriptorBytes);
        // Starts as the fallback list, and each later 134 record replaces whatever list an earlier
        // one built.
        List builder = this.fallbackList;
        while (reader.bytesLeft() > 0) {
            int tag = reader.readUnsignedByte();
            int length = reader.readUnsignedByte();
            int position = reader.position;
            int newPosition = length + position;
            if (tag == 134) {
                builder = new ArrayList();
                int serviceBlockCount = reader.readUnsignedByte() & 31;
                for (int index = 0; index < serviceBlockCount; index++) {
                    String language = reader.readString(3, Charsets2.UTF_8);
                    int packed = reader.readUnsignedByte();
                    int c608Flag = (packed & 128) != 0 ? 1 : 0;
                    // Example: a packed byte of 0x85 has bit 128 set, so the track is cea-708 with
                    // channel 0x85 & 0x3f = 5; with bit 128 clear the track is cea-608 on channel
                    // 1 and gets no init data.
                    int svcNumber = c608Flag != 0 ? packed & 0x3f : 1;
                    String mimeType = c608Flag != 0 ? "application/cea-708" : "application/cea-608";
                    byte flags = (byte) reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List initData = c608Flag != 0
                            ? Collections.singletonList(((flags & 64) != 0) ? new byte[]{1} : new byte[]{0})
                            : null;
                    CaptionTrackConfig.Builder fmt = new CaptionTrackConfig.Builder();
                    fmt.mimeType = MimeTypes.normalizeMimeType(mimeType);
                    fmt.language = language;
                    fmt.accessibilityChannel = svcNumber;
                    fmt.initializationData = initData;
                    builder.add(new CaptionTrackConfig(fmt));
                }
            }
            // Jumping to the computed end keeps the walk aligned even when a record holds bytes
            // this loop does not read.
            reader.setPosition(newPosition);
        }
        return builder;
    }
}
