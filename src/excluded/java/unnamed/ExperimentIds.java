/*
 * Value object holding a clear byte array and an encrypted byte array. Equality, hashing and the
 * text form all use the array contents, not the array references.
 */
package unnamed;

import java.util.Arrays;

public final class ExperimentIds extends ByteArrayPair {
  public final byte[] clearBlob;
  public final byte[] encryptedBlob;

  /**
   * Both arrays are stored as given, without copying.
   */
  public ExperimentIds(byte[] clearBlob, byte[] encryptedBlob) {
    this.clearBlob = clearBlob;
    this.encryptedBlob = encryptedBlob;
  }

  @Override
  public final byte[] getHeaderBytes() {
    // The stored array itself is returned, so a caller who changes it also changes this object's
    // equality and hash.
    return clearBlob;
  }

  @Override
  public final byte[] getEncryptedBlob() {
    return encryptedBlob;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ByteArrayPair can be equal to this object, not only an ExperimentIds. For other
    // implementations the arrays are read through their getters.
    if (o instanceof ByteArrayPair) {
      ByteArrayPair that = (ByteArrayPair) o;
      byte[] thisClearByteArray = this.clearBlob;
      byte[] thatClearByteArray =
          (that instanceof ExperimentIds)
              ? ((ExperimentIds) that).clearBlob
              : that.getHeaderBytes();
      // Arrays.equals compares element by element, and two null arrays count as equal.
      if (Arrays.equals(thisClearByteArray, thatClearByteArray)) {
        byte[] thisEncryptedByteArray = this.encryptedBlob;
        byte[] thatEncryptedByteArray =
            (that instanceof ExperimentIds)
                ? ((ExperimentIds) that).encryptedBlob
                : that.getEncryptedBlob();
        if (Arrays.equals(thisEncryptedByteArray, thatEncryptedByteArray)) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the two content hashes with the multiplier 1000003, clear array first. Swapping the
    // arrays therefore changes the hash, and two ExperimentIds whose contents match get equal
    // hashes.
    int h = 1;
    h *= 1000003;
    h ^= Arrays.hashCode(clearBlob);
    h *= 1000003;
    h ^= Arrays.hashCode(encryptedBlob);
    return h;
  }

  @Override
  public final String toString() {
    return "ExperimentIds{"
        + "clearBlob=" + Arrays.toString(clearBlob) + ", "
        + "encryptedBlob=" + Arrays.toString(encryptedBlob)
        + "}";
  }
}
