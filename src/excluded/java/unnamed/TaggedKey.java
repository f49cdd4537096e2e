/*
 * A key that pairs a KeyDescriptor with a string and equals another TaggedKey only when both parts
 * are equal. Its hash mixes the same two parts once in the constructor, which keeps equals and
 * hashCode consistent. getKey and toString both return the string.
 */
package unnamed;

public final class TaggedKey<T> implements Keyed<T> {

    @Override
    public KeyDescriptor getDescriptor() {
        return this.keySpec;
    }

    public final KeyDescriptor keySpec;

    public final String key;

    public final int hash;

    public byte[] encodedBytes;

    public TaggedKey(KeyDescriptor descriptor, String str) {
        this.keySpec = descriptor;
        this.key = str;
        // The constructor needs a non-null str because str.hashCode() runs here; create maps null
        // to an empty string first.
        this.hash = (descriptor.hashCode() ^ 1000003) * 1000003 ^ str.hashCode();
    }

    public static <T> TaggedKey<T> create(KeyDescriptor descriptor, String str) {
        if (str == null) {
            str = "";
        }
        return new TaggedKey<>(descriptor, str);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof TaggedKey)) {
            TaggedKey other = (TaggedKey) obj;
            return (!this.keySpec.equals(other.keySpec) || !this.key.equals(other.key)) ? false : true;
        }
        return false;
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
