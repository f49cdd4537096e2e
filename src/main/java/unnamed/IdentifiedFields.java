/*
 * Immutable holder of five int values. Its getCount ignores them and returns the same fixed
 * constant for every instance.
 */
package unnamed;

public final class IdentifiedFields implements Countable {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;
    /**
     * Countable callers see only this constant from the class; the five fields are read directly.
     */
    private static final int CODE = 1752331379;
    @Override
    public final int getCount() {
        return CODE;
    }

    public IdentifiedFields(final int firstValue, final int secondValue, final int thirdValue,
                            final int fourthValue, final int fifthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }
}
