/*
 * Value wrapper around a nullable product id. It equals any NumberSource whose findInteger result
 * matches its id, and two null ids count as equal.
 */
package unnamed;

public final class ProductData extends NumberSource {
    public final Integer productId;

    public ProductData(Integer productId) {
        this.productId = productId;
    }

    @Override
    public final Integer findInteger() {
        return this.productId;
    }

    @Override
    public final boolean equals(Object o) {
        boolean z;
        if (o == this) {
            return true;
        }
        // The comparison goes through findInteger, so another NumberSource subclass that returns
        // the same Integer compares equal to this one.
        if (o instanceof NumberSource) {
            Integer num = this.productId;
            if (num == null) {
                if (((NumberSource) o).findInteger() == null) {
                    z = true;
                } else {
                    z = false;
                }
            } else {
                z = num.equals(((NumberSource) o).findInteger());
            }
            if (z) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.productId;
        // The XOR is applied to every hash, so a null id hashes to 1000003 and an id of 1 hashes
        // to 1000002.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
