/*
 * Value pair of two small non-negative ints. The constructor checks that both fit below 32767, so
 * the pair can be packed into one int for hashing without overlap.
 */
package unnamed;

public final class PackedIntPair {
    public final int first;
    public final int second;

    public PackedIntPair(int first, int second) {
        // Each value must be in the range 0 to 32766; anything else, including 32767 itself,
        // throws IllegalArgumentException.
        if (first < 32767 && first >= 0) {
            if (second < 32767 && second >= 0) {
                this.first = first;
                this.second = second;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof PackedIntPair) {
            PackedIntPair packedIntPair = (PackedIntPair) object;
            if (this.first == packedIntPair.first && this.second == packedIntPair.second) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both values are below 32767, so first shifted left by 16 never overlaps second in the
        // low bits. For example, (3, 5) hashes to 196608 | 5 = 196613.
        return (this.first << 16) | this.second;
    }

    @Override
    public final String toString() {
        // The two numbers are printed back to back, so (1, 23) prints as 123.
        return this.first + "" + this.second;
    }
}
