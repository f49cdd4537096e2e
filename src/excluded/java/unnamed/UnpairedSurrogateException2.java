/*
 * Exception for an unpaired surrogate, with StringHelper.format building the message from both
 * ints and the prefix text.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(StringHelper.format(i, i2, "Unpaired surrogate at index ", ""));
    }
}
