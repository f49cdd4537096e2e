package unnamed;

import android.media.MediaCodec;

/** Holds decryption parameters for a sample alongside a framework {@link MediaCodec.CryptoInfo}. */
public final class CryptoInfoHolder {

    public int numSubSamples;

    public int[] clearSizes;

    public int[] encryptedSizes;

    public byte[] key;

    public byte[] iv;

    public int mode;

    public int patternBlocksToEncrypt;

    public int patternBlocksToSkip;

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    /**
     * Null below API 24, so callers must check it before touching the pattern.
     */
    public final CryptoInfoHolder.PatternHolder patternHolder = DeviceInfo.SDK_INT >= 24 ? new PatternHolder(cryptoInfo) : null;

    /** Only created on API 24 and above, where {@link MediaCodec.CryptoInfo.Pattern} exists. */
    public static final class PatternHolder
    {
        public final MediaCodec.CryptoInfo cryptoInfo;
        public final MediaCodec.CryptoInfo.Pattern pattern;

        public PatternHolder(MediaCodec.CryptoInfo info) {
            cryptoInfo = info;
            // Starts with zero blocks to encrypt and zero to skip until the caller sets real
            // values.
            pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
        }
    }
}
