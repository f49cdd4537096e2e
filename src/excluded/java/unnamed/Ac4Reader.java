/*
 * Splits a continuous AC-4 byte stream into frames and writes each frame, header included, to a
 * track output as one sample. consume runs a three-state machine that can stop anywhere in a chunk
 * and resume on the next call: it scans for the two-byte sync word, gathers a 16-byte header, then
 * passes the frame body through. initialize must run before consume, because consume requires
 * trackOutput. onSeek must supply timeUs before the first frame completes, and flush drops any
 * partial frame and restarts the sync search.
 */
package unnamed;

/** Parses a continuous ac-4 byte stream and extracts individual frames. */
public final class Ac4Reader implements PayloadConsumer {

  private static final int HEADER_SIZE = 16;

  public final BitReader headerBits;
  public final BitReader2 bufferReader;
  public final String language;
  public final int flags;

  public int state;
  public int sampleSize;
  public int bytesRead;
  public boolean previousWas172;
  public long timeUs;

  public CaptionOutput trackOutput;
  public CaptionTrackConfig format;
  public String trackId;
  public long sampleDurationUs;

  /**
   * @param language Track language.
   * @param flags Selection flags for the output format.
   */
  public Ac4Reader(String language, int flags) {
    // bufferReader is built over headerBits.data: header bytes are written through
    // bufferReader.data, parsed through headerBits, and sent to the output through bufferReader.
    headerBits = new BitReader(new byte[HEADER_SIZE], HEADER_SIZE);
    bufferReader = new BitReader2(headerBits.data);
    state = STATE_FINDING_SYNC;
    // Sentinel for an unknown time; consume refuses to finish a frame while timeUs still holds it.
    timeUs = -9223372036854775807L;
    this.language = language;
    this.flags = flags;
  }

  @Override
  public void initialize(StubCallbacks extractorOutput, CaptionContainer.CaptionInputState idGenerator) {
    idGenerator.begin();
    idGenerator.ensureInitialized();
    trackId = idGenerator.formatId;
    idGenerator.ensureInitialized();
    trackOutput = extractorOutput.obtain(idGenerator.trackNumber, 1);
  }

  @Override
  public void flush() {
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    previousWas172 = false;
    timeUs = -9223372036854775807L;
  }

  @Override
  public void consume(BitReader2 data) {
    CommonUtils2.checkNotNull(trackOutput);
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          // The search consumes both sync bytes from data, so they are written back into the
          // header buffer below and bytesRead starts at 2.
          int syncByte = skipToNextAc4Sync(data);
          if (syncByte != -1) {
            state = STATE_READING_HEADER;
            bufferReader.data[0] = (byte) 0xAC;
            bufferReader.data[1] =
                (byte) (syncByte == 0x41 ? 0x41 : 0x40);
            bytesRead = 2;
          }
          break;
        case STATE_READING_HEADER:
          // Copies only what this chunk holds. For example, with bytesRead 2 and 5 bytes left, 5
          // are copied and bytesRead becomes 7; the loop then ends and waits for the other 9 bytes
          // on the next call.
          int headerBytesRead =
              Math.min(data.bytesLeft(), HEADER_SIZE - bytesRead);
          data.copyBytes(bytesRead, headerBytesRead, bufferReader.data);
          bytesRead += headerBytesRead;
          if (bytesRead != HEADER_SIZE) {
            continue;
          }
          headerBits.setBitPosition(0);
          AudioHeaderParser.FrameHeader header = AudioHeaderParser.parseHeader(headerBits);
          // A format is built and set for the first frame, or when the stored one differs in
          // channel count, sample rate or MIME type from what this frame needs.
          if (format == null
              || 2 != format.channelCount
              || header.sampleRate != format.sampleRate
              || !"audio/ac4".equals(format.sampleMimeType)) {
            CaptionTrackConfig.Builder formatBuilder = new CaptionTrackConfig.Builder();
            formatBuilder.id = trackId;
            formatBuilder.sampleMimeType = MimeTypeHelper.normalize("audio/ac4");
            formatBuilder.channelCount = 2;
            formatBuilder.sampleRate = header.sampleRate;
            formatBuilder.language = language;
            formatBuilder.selectionFlags = flags;
            format = new CaptionTrackConfig(formatBuilder);
            trackOutput.setFormat(format);
          }
          sampleSize = header.frameSize;
          // Truncated by integer division: 2048 samples at 48000 Hz gives 2048000000 / 48000 =
          // 42666 µs.
          sampleDurationUs = (header.sampleCount * 1000000L) / format.sampleRate;
          // Rewinds the header buffer so all 16 header bytes, sync word included, open the sample.
          bufferReader.setPosition(0);
          trackOutput.sampleData(HEADER_SIZE, bufferReader);
          state = STATE_READING_SAMPLE;
          break;
        case STATE_READING_SAMPLE:
          // bytesRead carries on from 16, so sampleSize counts the header; a 1000-byte frame
          // forwards 984 more bytes here, possibly over several calls.
          int bytesToRead = Math.min(data.bytesLeft(), sampleSize - bytesRead);
          trackOutput.sampleData(bytesToRead, data);
          bytesRead += bytesToRead;
          if (bytesRead != sampleSize) {
            continue;
          }
          CommonUtils2.checkState(timeUs != -9223372036854775807L);
          trackOutput.sampleMetadata(timeUs, 1, sampleSize, 0, null);
          timeUs += sampleDurationUs;
          state = STATE_FINDING_SYNC;
          break;
        default:
          break;
      }
    }
  }

  @Override
  public void onSeek(int offset, long timeUs) {
    this.timeUs = timeUs;
  }

  @Override
  public void setSeekable(boolean seekable) {
    // Do nothing.
  }

  /**
   * Skips to the next sync word. Returns the second sync byte (0x40 or 0x41) if a sync word was
   * found, or -1 otherwise. If a sync word was not found then the buffer is advanced to the end,
   * and subsequent calls will continue searching for the sync word.
   */
  private int skipToNextAc4Sync(BitReader2 buffer) {
    // previousWas172 survives between calls, so an 0xAC ending one chunk pairs with 0x40 or 0x41
    // starting the next.
    while (buffer.bytesLeft() > 0) {
      if (!previousWas172) {
        previousWas172 = buffer.readUnsignedByte() == 0xAC;
        continue;
      }
      int secondByte = buffer.readUnsignedByte();
      // A repeated 0xAC keeps the search armed, so AC AC 40 still matches.
      previousWas172 = secondByte == 0xAC;
      if (secondByte == 0x40 || secondByte == 0x41) {
        return secondByte;
      }
    }
    return -1;
  }

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;
}
