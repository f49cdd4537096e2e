/*
 * Illegal-argument error whose message TextJoiner builds from the surrogate's index, the length
 * and the two phrases.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(TextJoiner.join(index, length, "Unpaired surrogate at index ", " of "));
    }
}
