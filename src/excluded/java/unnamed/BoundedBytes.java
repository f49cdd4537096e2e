/*
 * Exposes only the first length bytes of a backing array as a byte string. The constructor checks
 * length against the array, and byteAt bounds-checks indices against length.
 */
package unnamed;

public final class BoundedBytes extends ByteStringBase {
   public final int length;

   public BoundedBytes(byte[] bytes, int length) {
      super(bytes);
      ByteString.checkRange(0, length, bytes.length);
      this.length = length;
   }

   @Override
   public final byte uncheckedByteAt(int index) {
      return this.bytes[index];
   }

   @Override
   public final byte byteAt(int index) {
      int size = this.length;
      // The OR is negative when index is negative or when index is past size - 1, so one test
      // covers both bounds: size 3 and index 3 give 3 - 4 = -1.
      if ((size - (index + 1) | index) < 0) {
         if (index < 0) {
            throw new ArrayIndexOutOfBoundsException(HashUtil.concatWithNumber(index, "Index < 0: "));
         } else {
            throw new ArrayIndexOutOfBoundsException(StringHelper.describeOutOfRange(index, size, "Index > length: ", ", "));
         }
      } else {
         return this.bytes[index];
      }
   }

   @Override
   public final int size() {
      return this.length;
   }
}
