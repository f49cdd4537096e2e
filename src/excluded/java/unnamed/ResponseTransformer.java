package unnamed;

/**
 * Encoder3 fixed to ValueEncoderContext, adding no members of its own.
 */
public interface ResponseTransformer<T> extends Encoder3<T, ValueEncoderContext> {
}
