package unnamed;

/**
 * Builder contract: reset and setName return a builder so calls can be chained, and build yields a
 * Payload.
 */
public interface PayloadBuilder {
    PayloadBuilder reset();
    PayloadBuilder setName(String name);

    Payload build();
}
