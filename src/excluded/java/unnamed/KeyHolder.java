/*
 * Wraps one key taken from a KeyHolderBuilder, and bases equality and hash code on that key.
 */
package unnamed;

import java.util.Arrays;

public final class KeyHolder {
    public final KeyValue key;

    public KeyHolder(KeyHolderBuilder builder) {
        // The builder's key is cast to KeyValue; a key of any other type throws
        // ClassCastException.
        this.key = (KeyValue) builder.key;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof KeyHolder)) {
            return false;
        }
        KeyHolder holder = (KeyHolder) o;
        return ObjectUtils.equal(this.key, holder.key) && ObjectUtils.equal(null, null) && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.key, null, null});
    }
}
