/*
 * A Number that keeps its original text and parses it again on each conversion. Equality and
 * hashing use the exact string, so "1" and "1.0" are not equal. int tries Integer first, then
 * Long, then NumberParsing.parseDecimal. long tries Long, then parseDecimal. float and double use
 * only the platform parsers and throw on text they cannot read.
 */
package unnamed;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String str) {
        this.value = str;
    }

    @Override
    public final double doubleValue() {
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof StringNumber) {
            return this.value.equals(((StringNumber) obj).value);
        }
        return false;
    }

    @Override
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final int intValue() {
        String str = this.value;
        try {
            return Integer.parseInt(str);
        } catch (NumberFormatException unused) {
            try {
                // Example: "4294967297" overflows int but parses as a long, and the cast keeps its
                // low 32 bits, giving 1.
                return (int) Long.parseLong(str);
            } catch (NumberFormatException unused2) {
                // Decimal text such as "2.5" fails both integer parsers and ends up here.
                return NumberParsing.parseDecimal(str).intValue();
            }
        }
    }

    @Override
    public final long longValue() {
        String str = this.value;
        try {
            return Long.parseLong(str);
        } catch (NumberFormatException unused) {
            return NumberParsing.parseDecimal(str).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
