/*
 * Abstract source that offers its data two ways, as an iterable of chunks and as one byte array.
 */
package unnamed;

public abstract class ChunkSource {
   public abstract Iterable<Chunk> getChunks();

   public abstract byte[] getBytes();
}
