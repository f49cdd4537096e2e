/*
 * Serializes an audio sample entry box. getBox writes the header from getHeader, then a fixed
 * 28-byte body with the data reference index, channel count, sample size and sample rate, and then
 * the child boxes through writeContainer. getSize must agree with getBox, so it adds the same 28
 * bytes and the header length to the container size. equals and hashCode both serialize into
 * memory, so two entries match exactly when their bytes match.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.Arrays;

public final class AudioSampleEntry extends SampleEntryBase {
    public int channelCount;
    public int sampleSize;
    public long sampleRate;

    public AudioSampleEntry(String type) {
        super(type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        Class objClass = o.getClass();
        if (AudioSampleEntry.class != objClass) {
            return false;
        }
        AudioSampleEntry that = (AudioSampleEntry) o;

        // Both entries are written out in full, so header, body fields and child boxes all take
        // part in the comparison. An IOException during writing is rethrown as a RuntimeException.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
        try {
            getBox(Channels.newChannel(baos));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            that.getBox(Channels.newChannel(baos1));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        return Arrays.equals(baos.toByteArray(), baos1.toByteArray());
    }

    @Override
    public final int hashCode() {
        // Hashes the same serialized bytes that equals compares, which keeps the two consistent.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            getBox(Channels.newChannel(baos));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return Arrays.hashCode(baos.toByteArray());
    }

    @Override
    public final String toString() {
        return "AudioSampleEntry{" +
                "bytesPerSample=" + 0 +
                ", bytesPerFrame=" + 0 +
                ", bytesPerPacket=" + 0 +
                ", samplesPerPacket=" + 0 +
                ", packetSize=" + 0 +
                ", compressionId=" + 0 +
                ", soundVersion=" + 0 +
                ", sampleRate=" + sampleRate +
                ", sampleSize=" + sampleSize +
                ", channelCount=" + channelCount +
                ", boxes=" + (ArrayList) boxes +
                '}';
    }

    @Override
    public final void getBox(WritableByteChannel writableByteChannel) throws IOException {
        writableByteChannel.write(getHeader());
        // The body totals 28 bytes: 6 zero bytes, then 18 bytes of 16- and 32-bit fields, then the
        // 4-byte sample rate. ByteBuffer.allocate zero-fills, so moving straight to position 6
        // leaves the first bytes zero.
        ByteBuffer b1 = ByteBuffer.allocate(28);
        b1.position(6);
        ColorUtils.putUInt16(b1, dataReferenceIndex);
        ColorUtils.putUInt16(b1, 0);
        ColorUtils.putUInt16(b1, 0);
        b1.putInt((int) 0);
        ColorUtils.putUInt16(b1, channelCount); // channelCount
        ColorUtils.putUInt16(b1, sampleSize); //sampleSize
        ColorUtils.putUInt16(b1, 0);
        ColorUtils.putUInt16(b1, 0);
        // For type mlpa the rate is stored as a plain integer, while other types shift it into the
        // high 16 bits. For example, 44100 << 16 = 2890137600, and the int cast keeps those 32
        // bits even though the int reads as negative.
        if (type.equals("mlpa")) {
            b1.putInt((int) sampleRate);
        } else {
            // 16.16 fixed point
            b1.putInt((int) (sampleRate << 16));
        }

        // rewind sets the position back to 0 and leaves the limit at the capacity of 28, so the
        // whole body is written. Without it the position would stay at 28 and nothing would be
        // written.
        writableByteChannel.write((ByteBuffer) b1.rewind());
        writeContainer(writableByteChannel);
    }

    @Override
    public final long getSize() {
        // Example: a container size of 100 gives s = 128. Since 8 + 128 is below 2^32, the result
        // is 136 with an 8-byte header.
        long s = getContainerSize() + 28;
        // a 64-bit size field is needed once the box reaches 4 GiB
        return s + (8L + s >= 4294967296L ? 16 : 8);
    }

    static {
        ClassRegistry.register(AudioSampleEntry.class);
    }
}
