/*
 * Read-only accessor interface with forty-three long getters, twelve text getters and two boolean
 * flags, declared in an interleaved order. The ordinal in each name counts only within its own
 * kind: getFirstText is the fifth method declared, and getFifthValue is the sixth. The interface
 * itself sets no units, ranges or null rules for any of these values.
 */
package unnamed;

/**
 * Read-only set of numeric, text and flag values.
 */
public interface Metrics {

    long getFirstValue();

    long getSecondValue();

    long getThirdValue();

    long getFourthValue();

    String getFirstText();

    long getFifthValue();

    long getSixthValue();

    long getSeventhValue();

    String getSecondText();

    long getEighthValue();

    long getNinthValue();

    long getTenthValue();

    long getEleventhValue();

    String getThirdText();

    long getTwelfthValue();

    String getFourthText();

    long getThirteenthValue();

    long getFourteenthValue();

    String getFifthText();

    long getFifteenthValue();

    long getSixteenthValue();

    String getSixthText();

    long getSeventeenthValue();

    long getEighteenthValue();

    long getNineteenthValue();

    long getTwentiethValue();

    long getTwentyFirstValue();

    long getTwentySecondValue();

    long getTwentyThirdValue();

    long getTwentyFourthValue();

    String getSeventhText();

    long getTwentyFifthValue();

    long getTwentySixthValue();

    long getTwentySeventhValue();

    long getTwentyEighthValue();

    long getTwentyNinthValue();

    String getEighthText();

    long getThirtiethValue();

    boolean isFirstFlag();

    long getThirtyFirstValue();

    long getThirtySecondValue();

    long getThirtyThirdValue();

    long getThirtyFourthValue();

    long getThirtyFifthValue();

    String getNinthText();

    boolean isSecondFlag();

    long getThirtySixthValue();

    long getThirtySeventhValue();

    long getThirtyEighthValue();

    long getThirtyNinthValue();

    String getTenthText();

    long getFortiethValue();

    long getFortyFirstValue();

    String getEleventhText();

    String getTwelfthText();

    long getFortySecondValue();

    long getFortyThirdValue();
}
