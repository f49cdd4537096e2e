/*
 * Immutable pair of a status code and a description, with equality and hashing over both fields
 * and a readable toString.
 */
package unnamed;

public final class StatusData extends StatusConstants {
    public final StatusType statusCode;
    public final String description;

    public StatusData(StatusType statusCode, String description) {
        this.statusCode = statusCode;
        this.description = description;
    }

    @Override
    public final StatusType getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    /**
     * Equal when the other object is a StatusConstants whose code and description both equal
     * these, with those fields read through a cast to StatusData.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof StatusConstants)) {
            return false;
        } else {
            StatusConstants that = (StatusConstants)other;
            return this.statusCode.equals(((StatusData)that).statusCode) && this.description.equals(((StatusData)that).description);
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes by multiplying by 1000003 and XOR-ing in wrapping int arithmetic;
        // like equals, it needs both fields non-null.
        int hashCode = 1;
        hashCode = hashCode * 1000003 ^ this.statusCode.hashCode();
        hashCode = hashCode * 1000003 ^ this.description.hashCode();
        return hashCode;
    }

    @Override
    public final String toString() {
        return "ImmutableStatusData{statusCode=" + this.statusCode + ", description=" + this.description + "}";
    }
}
