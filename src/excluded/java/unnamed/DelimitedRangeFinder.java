/*
 * Finds the next delimiter in a character sequence, searching from a given start index, and
 * reports where it is, paired with a length of one.
 */
package unnamed;

public final class DelimitedRangeFinder implements TwoArgFunction {
    public final boolean ignoreCase;
    public final char[] delimiters;

    public DelimitedRangeFinder(char[] delimiters, boolean ignoreCase) {
        this.delimiters = delimiters;
        this.ignoreCase = ignoreCase;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        int intValue = (Integer) obj2;

        int index = StringUtils2.indexOfAny(charSequence, this.delimiters, intValue, this.ignoreCase);
        // A negative index means no delimiter matched, so null is returned instead of a pair.
        if (index < 0) {
            return null;
        }
        return new Pair2(index, 1);
    }
}
