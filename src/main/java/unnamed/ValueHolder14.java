/*
 * Holds text fields and an enabled flag. The setters also advance two shared static counters
 * modulo 128 and throw on the checked parity.
 */
package unnamed;

public class ValueHolder14 {

    public String code;
    public static int lastIndex = 0;
    public static int state = 1;
    public String title;
    public String label;
    public String description;
    public Boolean enabled;

    // Each setter advances the shared counters; an unexpected parity traps.
    public final void setCode(String code) {
        int a = state;
        int b = a & 0x0F;
        int c = a ^ 0x0F;
        int d = b | c;
        int e = b & d;
        int f = b | d;
        int g = e + f;
        lastIndex = g % 128;
        // The field is written before the check, so it keeps the new value even if
        // NullPointerException follows.
        this.code = code;
        if (g % 2 != 0) {
            throw null;
        }
    }

    public final void setTitle(String title) {

        int a = state;
        int b = a & 0x77;
        int c = a ^ 0x77 | b;
        int h = b - ~-(-c) - 1;
        lastIndex = h % 128;
        this.title = title;
        if (h % 2 != 0) {
            throw null;
        }

        // A second step derives state from the lastIndex just written; an even result throws
        // ArithmeticException after title is already set.
        int _a = lastIndex;
        int _b = _a | 0x45;
        int _c = _a & 0x45;
        int _d = ~_c;
        int _e = _b & _d;
        int _f = _c << 1;
        int _g = (_e ^ _f) + ((_e & _f) << 1);
        state = _g % 128;
        if (_g % 2 == 0) {
            int _j = 68 / 0;
        }

    }
}
