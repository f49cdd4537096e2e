/*
 * Holds an abstract source supplying an asynchronous byte body and response metadata.
 */
package unnamed;

public final class SourceHolder {
    public abstract static class ChunkSource {

        public abstract ResultFuture<byte[]> getBody();

        public abstract HttpTypes.ResponseMetadata getResponse();
    }
}
