/*
 * Abstract description of an encoding: its codec, name, metadata, task result and byte encoder.
 */
package unnamed;

public abstract class EncodingSpec {
    public abstract EncodingName getCodec();

    public abstract TaskResult<?> getResult();

    public abstract String getName();

    public abstract EncodingMetadata getMetadata();

    public abstract Transformer4<?, byte[]> getEncoder();
}
