/*
 * Abstract value type for a named span with an optional description and source, plus attributes;
 * create is the factory and always yields a SimpleSpanData.
 */
package unnamed;

import java.util.Objects;

public abstract class SpanData {
    public static final int DEFAULT_VERSION;

    static {
        DEFAULT_VERSION = 0;
        create(
                "",
                null,
                null,
                AttributeMaps.EMPTY);
    }

    public static SimpleSpanData create(
            String name,
            String description,
            String source,
            AttributeMap attributes) {
        // Name and attributes must be non-null and fail fast with a NullPointerException naming
        // the argument; description and source may be null.
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(attributes, "attributes");

        return new
                SimpleSpanData(
                name,
                description,
                source,
                attributes);
    }

    public abstract String getDescription();

    public abstract String getSource();

    public abstract AttributeMap getAttributes();

    public abstract String getTag();
}
