/*
 * Wraps one JSON scalar held as a Boolean, a Number or a String, and each constructor rejects
 * null. The getAs methods convert between these forms through getAsString and getAsNumber, so a
 * string can be read as a number and a number as text. equals compares integral types by long
 * value and other numbers by decimal or double value, so different boxed types can compare equal.
 */
package unnamed;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive2 extends JsonValue {
    public final Serializable value;

    public JsonPrimitive2(Boolean bool) {
        Objects.requireNonNull(bool);
        this.value = bool;
    }

    /**
     * Only BigInteger, Long, Integer, Short and Byte count, so Double, BigDecimal and numeric
     * strings such as "5" return false.
     */
    public static boolean isIntegral(JsonPrimitive2 primitive) {
        Serializable serializable = primitive.value;
        if (!(serializable instanceof Number)) {
            return false;
        }
        Number number = (Number) serializable;
        if (number instanceof BigInteger) {
            return true;
        }
        if (number instanceof Long) {
            return true;
        }
        if (number instanceof Integer) {
            return true;
        }
        if (number instanceof Short) {
            return true;
        }
        return number instanceof Byte;
    }

    @Override
    public final String getAsString() {
        Serializable serializable = this.value;
        if (serializable instanceof String) {
            return (String) serializable;
        }
        if (serializable instanceof Number) {
            return getAsNumber().toString();
        }
        if (serializable instanceof Boolean) {
            return ((Boolean) serializable).toString();
        }
        throw new AssertionError("Unexpected value type: " + String.valueOf(serializable.getClass()));
    }

    public final BigInteger getAsBigInteger() {
        Serializable serializable = this.value;
        if (serializable instanceof BigInteger) {
            return (BigInteger) serializable;
        }
        if (isIntegral(this)) {
            return BigInteger.valueOf(getAsNumber().longValue());
        }
        // Other values go through their text: a Double 1.5 gives "1.5", which new BigInteger
        // rejects with NumberFormatException, while the string "12" yields 12.
        String string = getAsString();
        NumberChecks.checkNumberString(string);
        return new BigInteger(string);
    }

    public final boolean getAsBoolean() {
        Serializable serializable = this.value;
        if (serializable instanceof Boolean) {
            return (Boolean) serializable;
        }
        // parseBoolean returns true only for "true" in any letter case, so other strings give
        // false.
        return Boolean.parseBoolean(getAsString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive2.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive2 other = (JsonPrimitive2) obj;
        Serializable serializable = this.value;
        Serializable serializable2 = other.value;
        if (serializable == null) {
            if (serializable2 != null) {
                return false;
            }
            return true;
        } else if (isIntegral(this) && isIntegral(other)) {
            // When neither side is a BigInteger, every integral type fits in a long, so Integer 7
            // equals Long 7.
            if (!(serializable instanceof BigInteger) && !(serializable2 instanceof BigInteger)) {
                return getAsNumber().longValue() == other.getAsNumber().longValue();
            }
            return getAsBigInteger().equals(other.getAsBigInteger());
        } else if ((serializable instanceof Number) && (serializable2 instanceof Number)) {
            // compareTo ignores scale, so BigDecimal 1.0 and 1.00 are equal; a side that is not a
            // BigDecimal is first converted from its text by NumberChecks.parseBigDecimal.
            if ((serializable instanceof BigDecimal) || (serializable2 instanceof BigDecimal)) {
                BigDecimal bigDecimal = serializable instanceof BigDecimal ? (BigDecimal) serializable : NumberChecks.parseBigDecimal(getAsString());
                BigDecimal bigDecimal2 = serializable2 instanceof BigDecimal ? (BigDecimal) serializable2 : NumberChecks.parseBigDecimal(other.getAsString());
                return bigDecimal.compareTo(bigDecimal2) == 0;
            }
            double asDouble = getAsDouble();
            double asDouble2 = other.getAsDouble();
            if (asDouble == asDouble2) {
                return true;
            }
            // Unlike plain ==, two NaN values count as equal here.
            if (Double.isNaN(asDouble) && Double.isNaN(asDouble2)) {
                return true;
            }
            return false;
        } else {
            // Booleans and strings use their own equals, so the string "1" never equals the number
            // 1.
            return serializable.equals(serializable2);
        }
    }

    public final double getAsDouble() {
        if (this.value instanceof Number) {
            return getAsNumber().doubleValue();
        }
        // A Boolean reaches parseDouble as "true" or "false", which throws NumberFormatException.
        return Double.parseDouble(getAsString());
    }

    public final Number getAsNumber() {
        Serializable serializable = this.value;
        if (serializable instanceof Number) {
            return (Number) serializable;
        }
        if (serializable instanceof String) {
            // A string is wrapped as a StringNumber without being parsed here, and a Boolean falls
            // through to the exception.
            return new StringNumber((String) serializable);
        }
        throw new UnsupportedOperationException("Primitive is neither a number nor a string");
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        Serializable serializable = this.value;
        if (serializable == null) {
            return 31;
        }
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else if (serializable instanceof Number) {
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        } else {
            return serializable.hashCode();
        }
        // XORs the high and low 32-bit halves, so 1L hashes to 1.
        return (int) (doubleToLongBits ^ (doubleToLongBits >>> 32));
    }

    public JsonPrimitive2(Number number) {
        Objects.requireNonNull(number);
        this.value = number;
    }

    public JsonPrimitive2(String str) {
        Objects.requireNonNull(str);
        this.value = str;
    }
}
