package unnamed;

public final class EncodingName {

    public final String name;

    public EncodingName(String encoding) {
        // Rejecting null here means equals, hashCode and toString never see a null name.
        if (encoding == null) {
            throw new NullPointerException("name is null");
        }
        this.name = encoding;
    }

    /**
     * Two instances are equal when they are both {@code EncodingName}s with the same name.
     *
     * @param o the object to compare with.
     * @return true if {@code o} is equal to this object, false otherwise.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EncodingName)) {
            return false;
        }
        return name.equals(((EncodingName) o).name);
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes, which keeps hashCode consistent with equals.
        return 0xF4243 ^ name.hashCode();
    }

    @Override
    public String toString() {
        // Produces, for example, Encoding{name="UTF-8"}.
        return "Encoding{" + "name=" + '\"' + name + "\"}";
    }
}
