/*
 * Value holder for a non-null string, with equality, hashing and a string form based on that
 * single value.
 */
package unnamed;

public final class StringBody
        extends AbstractStringType {
    public final String asString;

    public StringBody(String string) {
        // Rejects null at construction so equals and hashCode never have to handle a missing
        // value.
        if (string == null) {
            throw new NullPointerException("Null asString");
        }
        this.asString = string;
    }

    @Override
    public final String getAsString() {
        return this.asString;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof AbstractStringType) {
            String other = ((StringBody) object).asString;
            return this.asString.equals(other);
        }
        return false;
    }

    public final int hashCode() {
        // For example, "a" has hash 97, so the result is 97 ^ 1000003 = 999970.
        return this.asString.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "StringBody{asString=" + this.asString + "}";
    }
}
