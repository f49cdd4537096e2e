/*
 * Immutable value pairing a required attribute map with an optional schema URL, exposed through
 * the Resource getters. equals compares against any Resource through its getters, so it can match
 * another Resource implementation holding the same values, and hashCode mixes the same two fields.
 */
package unnamed;

public final class ResourceData extends Resource {
    public final String schemaUrl;
    public final AttributeMap attributes;

    public ResourceData(final AttributeMap attributes, final String schemaUrl) {
        this.schemaUrl = schemaUrl;
        // Only attributes is checked; a null schemaUrl is allowed and handled explicitly in equals
        // and hashCode.
        if (attributes == null) {
            throw new NullPointerException("Null attributes");
        }
        this.attributes = attributes;
    }

    @Override
    public final AttributeMap getAttributes() {
        return this.attributes;
    }

    @Override
    public final String getSchemaUrl() {
        return this.schemaUrl;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Resource) {
            final Resource resource = (Resource) o;
            final String schemaUrl = this.schemaUrl;
            return (schemaUrl == null ? resource.getSchemaUrl() == null : schemaUrl.equals(resource.getSchemaUrl())) && this.attributes.equals(resource.getAttributes());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final String schemaUrl = this.schemaUrl;
        // A null URL counts as 0, and 0 ^ 0xF4243 is 1000003, which is then multiplied by 1000003
        // (overflowing int) and XORed with the attributes hash.
        return ((((schemaUrl == null) ? 0 : schemaUrl.hashCode()) ^ 0xF4243) * 1000003 ^ this.attributes.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Resource{schemaUrl=");
        sb.append(this.schemaUrl);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append("}");
        return sb.toString();
    }
}
