/*
 * Copies a file into a cache directory and reads length-prefixed entries from the copy. The
 * constructor sets the expiry to the base time plus the configured expiry, copies the file in 1 KB
 * chunks, then opens one input stream on the copy. A ClosableFileChannel and a StreamReader share
 * that stream. readEntry decodes a varint size, reads that many bytes and returns them in a
 * CacheEntry together with the number of bytes consumed. close acts once, closing both readers and
 * deleting the copy.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReadableFile implements Closeable {
    public CacheEntry cachedEntry;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final LocaleLists callback;
    public final ClosableFileChannel bufferedInput;
    public final File copyFile;
    public final File file;
    public final long expiryTime;
    /**
     * Taken from file.length() when the object is built and cast from long to int.
     */
    public final int length;
    public int readCount = 0;
    public final StreamReader rawReader;

    public ReadableFile(long baseTime, CacheConfig cacheConfig, File file, LocaleLists callback) throws IOException {
        this.file = file;
        this.callback = callback;
        this.expiryTime = cacheConfig.expiry + baseTime;
        this.length = (int) file.length();
        // The copy keeps the source file's name, placed inside the configured cache directory.
        File resolve = cacheConfig.directory.resolve(file.getName());
        this.copyFile = resolve;
        // try-with-resources closes both streams even if copying throws. A read returning 0 or -1
        // ends the loop.
        try (InputStream fileInputStream = new FileInputStream(file); OutputStream fileOutputStream = new FileOutputStream(resolve)) {
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read <= 0) {
                    break;
                } else {
                    fileOutputStream.write(buffer, 0, read);
                }
            }
        }
        // This stream stays open after the constructor and is handed to both readers; close
        // releases it.
        FileInputStream copyInput = new FileInputStream(resolve);
        this.bufferedInput = new ClosableFileChannel(copyInput, file);
        this.rawReader = new StreamReader(copyInput);
    }

    public final CacheEntry readEntry() throws IOException {
        // readEntry never sets cachedEntry and only close clears it, so a non-null value is
        // returned without reading.
        CacheEntry cacheEntry = this.cachedEntry;
        if (cacheEntry != null) {
            return cacheEntry;
        }
        StreamReader streamReader = this.rawReader;
        CountingStream countingStream = streamReader.position;
        CountingStream countingStream2 = streamReader.counting;
        // Start offset on the counting stream, used at the end to report the bytes consumed, size
        // prefix included.
        int startPosition = countingStream2.position;
        int size = 0;
        try {
            // entry size is a varint; bytes past 32 bits are skipped
            int value = countingStream.read();
            if (value != -1) {
                // With the high bit set, later bytes add seven bits each. For example, 0xAC 0x02
                // decodes as 0x2C | (0x02 << 7) = 44 + 256 = 300.
                if ((value & 128) != 0) {
                    value &= 127;
                    int shift = 7;
                    decode:
                    while (true) {
                        // Reached after five bytes have been read (shift 35). Up to five more
                        // bytes are read and their bits dropped, so a prefix longer than ten bytes
                        // throws.
                        if (shift >= 32) {
                            for (; shift < 64; shift += 7) {
                                int next = countingStream.read();
                                if (next == -1) {
                                    // End of stream inside the prefix throws
                                    // IllegalStateException, which the IOException handler below
                                    // does not catch.
                                    throw new IllegalStateException();
                                }
                                if ((next & 128) == 0) {
                                    break decode;
                                }
                            }
                            throw new IllegalStateException();
                        }
                        int next = countingStream.read();
                        if (next == -1) {
                            throw new IllegalStateException();
                        }
                        value |= (next & 127) << shift;
                        if ((next & 128) == 0) {
                            break;
                        }
                        shift += 7;
                    }
                }
                size = value;
            }
        } catch (IOException e) {
        }
        // Reaching this point with size 0, whether from end of stream, an IOException while
        // reading the prefix or a zero prefix, returns null. So does a negative size, when the
        // fifth byte sets bit 31.
        if (size < 1) {
            return null;
        }
        byte[] data = new byte[size];
        // A negative count means end of stream, so no entry; reads repeat until the entry is full.
        int filled = countingStream.read(data);
        if (filled < 0) {
            return null;
        }
        // For example, size 300 with a first read of 200 next reads into a 100-byte array and
        // copies it in at offset 200.
        while (filled < size) {
            byte[] rest = new byte[size - filled];
            int n = countingStream.read(rest);
            if (n < 0) {
                return null;
            }
            System.arraycopy(rest, 0, data, filled, n);
            filled += n;
        }
        // The second argument is prefix plus data bytes as measured by the counting stream; for
        // the example above it is 2 + 300 = 302.
        return new CacheEntry(data, countingStream2.position - startPosition);
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final synchronized void close() throws IOException {
        // compareAndSet turns a second close into a no-op, so the copy is deleted only once.
        if (this.closed.compareAndSet(false, true)) {
            this.cachedEntry = null;
            this.bufferedInput.close();
            this.rawReader.close();
            this.copyFile.delete();
        }
    }

    public final String toString() {
        return "ReadableFile{file=" + this.file + '}';
    }
}
