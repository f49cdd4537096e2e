/*
 * Builds a lookup of metadata entries from a table-encoded list. For each entry it writes the int
 * from slot 4 of the entry's table as UTF-16 chars into codepoints. It then inserts the entry's
 * full codepoint sequence into a trie rooted at rootNode, one codepoint per level. The entry count
 * comes from the vector at slot 6 of metadataList's buffer.
 */
package unnamed;

import android.graphics.Typeface;
import android.util.SparseArray;

public final class TypefaceMetadataRepo {
   public final EmptyContainer metadataList;
   /**
    * Two chars per entry, enough for a surrogate pair; entry i starts at index 2*i.
    */
   public final char[] codepoints;
   public final MetadataNode rootNode;
   public final Typeface typeface;

   public TypefaceMetadataRepo(Typeface typeface, EmptyContainer metadataList) {
      this.typeface = typeface;
      this.metadataList = metadataList;
      this.rootNode = new MetadataNode(1024);
      // length of the list stored in slot 6, or 0 when the slot is absent
      int listOffset = metadataList.vtableOffset(6);
      int listSize;
      if (listOffset != 0) {
         int fieldPosition = listOffset + metadataList.tablePosition;
         // The field holds an offset relative to itself, and the int at the vector's start is its
         // length.
         int vectorPosition = metadataList.buffer.getInt(fieldPosition) + fieldPosition;
         listSize = metadataList.buffer.getInt(vectorPosition);
      } else {
         listSize = 0;
      }
      this.codepoints = new char[listSize * 2];
      int countOffset = metadataList.vtableOffset(6);
      int count;
      if (countOffset != 0) {
         int fieldPosition = countOffset + metadataList.tablePosition;
         int vectorPosition = metadataList.buffer.getInt(fieldPosition) + fieldPosition;
         count = metadataList.buffer.getInt(vectorPosition);
      } else {
         count = 0;
      }
      for (int index = 0; index < count; index++) {
         MetadataEntry entry = new MetadataEntry(this, index);
         MetadataCharacter metadata = entry.getAccessor();
         int idOffset = metadata.vtableOffset(4);
         Character.toChars(idOffset != 0 ? metadata.buffer.getInt(idOffset + metadata.tablePosition) : 0, this.codepoints, index * 2);
         ArgumentChecks.require(entry.getCodepointLength() > 0, "invalid metadata codepoint length");
         // Example: codepoints [A, B] create or reuse the root's child for A, then that child's
         // child for B, and store the entry on the B node; a later entry with the same sequence
         // replaces it.
         this.rootNode.put(entry, 0, entry.getCodepointLength() - 1);
      }
   }

   public static final class MetadataNode {
      public final SparseArray<MetadataNode> children;
      public MetadataEntry metadata;

      public MetadataNode() {
         this(1);
      }

      public final void put(MetadataEntry entry, int start, int end) {
         int codepoint = entry.getCodepointAt(start);
         SparseArray<MetadataNode> array = this.children;
         MetadataNode node;
         if (array == null) {
            node = null;
         } else {
            node = array.get(codepoint);
         }
         if (node == null) {
            // Child nodes start with capacity 1, while the root uses 1024.
            node = new MetadataNode();
            array.put(entry.getCodepointAt(start), node);
         }

         if (end > start) {
            node.put(entry, start + 1, end);
         } else {
            node.metadata = entry;
         }
      }

      public MetadataNode(int capacity) {
         this.children = new SparseArray<>(capacity);
      }
   }
}
