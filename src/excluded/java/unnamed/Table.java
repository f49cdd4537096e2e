/*
 * Reads one entry of an offset-table metadata list. getAccessor points a per-thread MetadataItem
 * at entry index of the repo's list, and the codepoint and id readers follow relative offsets from
 * that position. The accessor object is shared per thread and repositioned on each call. A
 * reference kept from an earlier call therefore moves when another Table on the same thread calls
 * getAccessor.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Table {
   public static final ThreadLocal<MetadataItem> LOCAL_ACCESSOR = new ThreadLocal<>();
   public final MetadataRepo metadata;
   public volatile int cachedOffset;
   public final int index;

   public Table(MetadataRepo metadata, int index) {
      this.cachedOffset = 0;
      this.metadata = metadata;
      this.index = index;
   }

   public final int getCodepointAt(int codepointIndex) {
      MetadataItem accessor = this.getAccessor();
      // Field slot 16 holds a relative offset to an int vector, and 0 means the field is absent.
      // The vector's length word precedes its elements, hence the + 4.
      int offset = accessor.offset(16);
      if (offset != 0) {
         ByteBuffer buffer = accessor.buffer;
         int vectorField = offset + accessor.position;
         // Element i sits at vectorStart + 4 + 4*i, so index 2 is read 12 bytes past the vector
         // start.
         return buffer.getInt(codepointIndex * 4 + (buffer.getInt(vectorField) + vectorField + 4));
      } else {
         return 0;
      }
   }

   public final int getCodepointCount() {
      MetadataItem accessor = this.getAccessor();
      int count = accessor.offset(16);
      if (count != 0) {
         int vectorField = count + accessor.position;
         int vectorStart = accessor.buffer.getInt(vectorField) + vectorField;
         // The first int at the vector start is its element count.
         count = accessor.buffer.getInt(vectorStart);
      } else {
         count = 0;
      }

      return count;
   }

   public final MetadataItem getAccessor() {
      ThreadLocal<MetadataItem> local = LOCAL_ACCESSOR;
      MetadataItem accessor = local.get();
      if (accessor == null) {
         accessor = new MetadataItem();
         local.set(accessor);
      }

      MetadataCharacter list = this.metadata.metadataList;
      // Slot 6 holds the vector of entry offsets; when it is absent, the accessor keeps its
      // previous position.
      int offset = list.offset(6);
      if (offset != 0) {
         int vectorField = offset + list.position;
         int vectorStart = list.buffer.getInt(vectorField) + vectorField + 4;
         int entryField = this.index * 4 + vectorStart;
         // Each entry is an offset relative to its own slot, so index 3 reads the int at
         // vectorStart + 12 and adds that slot address.
         int tablePosition = list.buffer.getInt(entryField) + entryField;
         ByteBuffer buffer = list.buffer;
         accessor.buffer = buffer;
         if (buffer != null) {
            accessor.position = tablePosition;
            // A table's first int is the signed distance back to its vtable, whose first short is
            // the vtable size.
            accessor.vtableStart = tablePosition - buffer.getInt(tablePosition);
            accessor.vtableSize = accessor.buffer.getShort(accessor.vtableStart);
         } else {
            accessor.position = 0;
            accessor.vtableStart = 0;
            accessor.vtableSize = 0;
         }
      }

      return accessor;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(super.toString());
      builder.append(", id:");
      MetadataCharacter accessor = this.getAccessor();
      // Slot 4 holds the id, printed in hex, followed by each codepoint in hex.
      int id = accessor.offset(4);
      if (id != 0) {
         id = accessor.buffer.getInt(id + accessor.position);
      } else {
         id = 0;
      }

      builder.append(Integer.toHexString(id));
      builder.append(", codepoints:");
      int count = this.getCodepointCount();

      for (int i = 0; i < count; ++i) {
         int codepoint = this.getCodepointAt(i);
         builder.append(Integer.toHexString(codepoint));
         builder.append(" ");
      }

      return builder.toString();
   }
}
