/*
 * Parses one table section from a buffer into metadata entries, each joining an application name
 * with a URL. It walks a loop of application records and, inside each, a loop of tag-length
 * descriptors. The bit position is reset to each declared end, so unhandled or partly read data is
 * skipped. Records missing a name or a URL are dropped, and null is returned when nothing is
 * found.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class TextTrackParser extends TaggedDecoder
{
    public TextTrackParser(final int i)
    {
        super(i);
    }

    @Override
    public final MetadataEntries decodeBuffer(final MetadataInput mediaData, final ByteBuffer data)
    {
        // This get advances the buffer's position, but the bit reader below is built from the
        // backing array and the limit, not from that position.
        int start = data.get();
        if (start != 116)
        {
            return null;
        }
        final BitReader bitStream = new BitReader(data.array(), data.limit());
        bitStream.skipBits(12);
        final int length = bitStream.readBits(12);
        // The loop bound stops 4 bytes short of the declared length; for example, a length of 50
        // read when the reader is at byte 3 gives an end of 49.
        final int end = bitStream.getBytePosition() + length - 4;
        bitStream.skipBits(44);
        bitStream.skipBytes(bitStream.readBits(12));
        bitStream.skipBits(16);
        List entries = new ArrayList();
        while (bitStream.getBytePosition() < end)
        {
            bitStream.skipBits(48);
            final int protocolVersion = bitStream.readBits(8);
            bitStream.skipBits(4);
            final int descriptionLength = bitStream.readBits(12);
            final int descriptionEnd = bitStream.getBytePosition() + descriptionLength;
            String appName = null;
            String appUrl = null;
            while (bitStream.getBytePosition() < descriptionEnd)
            {
                start = bitStream.readBits(8);
                final int descriptorLength = bitStream.readBits(8);
                final int currentEnd = bitStream.getBytePosition() + descriptorLength;
                if (start == 2)
                {
                    final int applicationProfile = bitStream.readBits(16);
                    bitStream.skipBits(8);
                    if (applicationProfile == 3)
                    {
                        // Profile 3 data is read as repeated name entries until the descriptor
                        // ends. Each entry overwrites appName, so the last one wins, and its
                        // boundary-point entries are skipped by their length bytes.
                        while (bitStream.getBytePosition() < currentEnd)
                        {
                            final int appNameLenght = bitStream.readBits(8);
                            final byte[] appNameBytes = new byte[appNameLenght];
                            bitStream.readAlignedBytes(appNameLenght, appNameBytes);
                            appName = new String(appNameBytes, Charsets2.US_ASCII);
                            final int serviceBoundaryPointsCount = bitStream.readBits(8);
                            for (int index = 0; index < serviceBoundaryPointsCount; ++index)
                            {
                                bitStream.skipBytes(bitStream.readBits(8));
                            }
                        }
                    }
                }
                else
                {
                    if (start == 21)
                    {
                        final byte[] appUrlBytes = new byte[descriptorLength];
                        bitStream.readAlignedBytes(descriptorLength, appUrlBytes);
                        appUrl = new String(appUrlBytes, Charsets2.US_ASCII);
                    }
                }
                // Jumping to the declared end keeps parsing aligned, whatever the branches above
                // consumed.
                bitStream.setBitPosition(currentEnd * 8);
            }
            bitStream.setBitPosition(descriptionEnd * 8);
            if (appName == null || appUrl == null)
            {
                continue;
            }
            // The name and the URL are concatenated with no separator, name first.
            entries.add(new AitEntry(protocolVersion, appName.concat(appUrl)));
        }
        return entries.isEmpty() ? null : new MetadataEntries(entries);
    }
}
