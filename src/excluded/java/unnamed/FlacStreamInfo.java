/*
 * Holds FLAC STREAMINFO parameters, either parsed bit by bit from bytes or given directly, along
 * with an optional seek table and metadata. The sample rate and bit depth are also mapped to small
 * codes, and values not on the fixed lists map to -1. toFormat builds an audio/flac track format
 * and passes the caller's stream marker and info block as initialization data.
 */
package unnamed;

import java.util.Collections;

public final class FlacStreamInfo {
   public final int minBlockSize;
   public final int maxBlockSize;
   public final int minFrameSize;
   public final int maxFrameSize;
   public final int sampleRate;
   public final int sampleRateCode;
   public final int channels;
   public final int bitsPerSample;
   public final int bitDepthCode;
   public final long totalSamples;
   public final SeekTable seekTable;
   public final MetadataEntries transform;

   /**
    * offset is in bytes. The reader then consumes 16+16+24+24+20+3+5+36 = 144 bits in this order.
    */
   public FlacStreamInfo(byte[] data, int offset) {
      BitReader reader = new BitReader(data, data.length);
      reader.setBitPosition(offset * 8);
      this.minBlockSize = reader.readBits(16);
      this.maxBlockSize = reader.readBits(16);
      this.minFrameSize = reader.readBits(24);
      this.maxFrameSize = reader.readBits(24);
      this.sampleRate = reader.readBits(20);
      this.sampleRateCode = toSampleRateCode(this.sampleRate);
      // Channel count and bit depth are stored minus one, so a 3-bit field of 1 means 2 channels
      // and a 5-bit field of 15 means 16 bits.
      this.channels = reader.readBits(3) + 1;
      this.bitsPerSample = reader.readBits(5) + 1;
      this.bitDepthCode = toBitDepthCode(this.bitsPerSample);
      this.totalSamples = reader.readLong(36);
      // Parsing from bytes attaches no seek table or metadata.
      this.seekTable = null;
      this.transform = null;
   }

   public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, SeekTable seekTable, MetadataEntries transform) {
      this.minBlockSize = minBlockSize;
      this.maxBlockSize = maxBlockSize;
      this.minFrameSize = minFrameSize;
      this.maxFrameSize = maxFrameSize;
      this.sampleRate = sampleRate;
      this.sampleRateCode = toSampleRateCode(sampleRate);
      this.channels = channels;
      this.bitsPerSample = bitsPerSample;
      this.bitDepthCode = toBitDepthCode(bitsPerSample);
      this.totalSamples = totalSamples;
      this.seekTable = seekTable;
      this.transform = transform;
   }

   public final long durationUs() {
      // A zero sample count returns Long.MIN_VALUE + 1. Otherwise 441000 samples at 44100 Hz give
      // 10000000, and a zero sample rate with samples throws ArithmeticException.
      return this.totalSamples == 0L ? -9223372036854775807L : this.totalSamples * 1000000L / (long)this.sampleRate;
   }

   /**
    * Rates that are not listed map to -1.
    */
   public static int toSampleRateCode(int value) {
      switch (value) {
         case 8000:
            return 4;
         case 16000:
            return 5;
         case 22050:
            return 6;
         case 24000:
            return 7;
         case 32000:
            return 8;
         case 44100:
            return 9;
         case 48000:
            return 10;
         case 88200:
            return 1;
         case 96000:
            return 11;
         case 176400:
            return 2;
         case 192000:
            return 3;
         default:
            return -1;
      }
   }

   /**
    * Bit depths that are not listed map to -1, so 32 gives -1.
    */
   public static int toBitDepthCode(int value) {
      switch (value) {
         case 8:
            return 1;
         case 12:
            return 2;
         case 16:
            return 4;
         case 20:
            return 5;
         case 24:
            return 6;
         default:
            return -1;
      }
   }

   public final CaptionTrackConfig toFormat(byte[] streamMarkerAndInfoBlock, MetadataEntries id3Metadata) {
      // Sets byte 4 of the caller's array to 0x80, changing that array in place, so the array
      // needs at least five bytes.
      streamMarkerAndInfoBlock[4] = -128;
      int maxInputSize;
      // A non-positive maximum frame size is reported as -1.
      if (this.maxFrameSize <= 0) {
         maxInputSize = -1;
      } else {
         maxInputSize = this.maxFrameSize;
      }

      // Stored metadata, when present, is merged with id3Metadata. Otherwise id3Metadata is used
      // as is.
      id3Metadata = this.transform != null ? this.transform.merge(id3Metadata) : id3Metadata;
      CaptionTrackConfig.Builder builder = new CaptionTrackConfig.Builder();
      builder.mimeType = MimeTypes.getMimeType("audio/flac");
      builder.maxInputSize = maxInputSize;
      builder.channelCount = this.channels;
      builder.sampleRate = this.sampleRate;
      builder.pcmEncoding = BinarySearchUtil.bitDepthEncoding(this.bitsPerSample);
      // The list holds the same array object, so the change to byte 4 is visible through it.
      builder.initializationData = Collections.singletonList(streamMarkerAndInfoBlock);
      builder.metadata = id3Metadata;
      return new CaptionTrackConfig(builder);
   }

   /**
    * Keeps the two arrays as given, without copying them or checking their lengths.
    */
   public static final class SeekTable {
      public final long[] sampleNumbers;
      public final long[] offsets;

      public SeekTable(long[] sampleNumbers, long[] offsets) {
         this.sampleNumbers = sampleNumbers;
         this.offsets = offsets;
      }
   }
}
