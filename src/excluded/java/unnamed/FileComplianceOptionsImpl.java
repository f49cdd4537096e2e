/*
 * Immutable processing-flags value holding a check mode and a file purpose, with a fixed
 * description and no different DMA owner; equality and hashing go by content.
 */
package unnamed;

public final class FileComplianceOptionsImpl extends ProcessingFlags {

  public final String fileOwner;

  public final FileChecks fileChecks;

  public final FilePurpose filePurpose;

  public FileComplianceOptionsImpl(
      FileChecks mode, FilePurpose filePurpose) {
    // The owner is fixed here; getDescription returns it and equals compares it.
    this.fileOwner = "";
    this.fileChecks = mode;
    this.filePurpose = filePurpose;
  }

  @Override
  public final FileChecks getCheckMode() {
    return fileChecks;
  }

  @Override
  public final FilePurpose getFilePurpose() {
    return filePurpose;
  }

  @Override
  public final boolean hasDifferentDmaOwner() {
    return false;
  }

  @Override
  public final String getDescription() {
    return fileOwner;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProcessingFlags can match, not just this class, compared through its getters; a match
    // also needs the other side to report no different DMA owner.
    if (o instanceof ProcessingFlags) {
      ProcessingFlags that = (ProcessingFlags) o;
      return (this.fileOwner.equals(that.getDescription()))
          && (false == that.hasDifferentDmaOwner())
          && (this.fileChecks.equals(that.getCheckMode()))
          && (this.filePurpose.equals(that.getFilePurpose()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash varies only with fileOwner, fileChecks and filePurpose; the other steps multiply
    // and mix in constants that are the same for every instance.
    int hash = 1;
    hash *= 1000003;
    hash ^= fileOwner.hashCode();
    hash *= 1000003;
    hash ^= 0x4d5;
    hash *= 1000003;
    hash ^= fileChecks.hashCode();
    hash *= 1000003;
    hash ^= 0;
    hash *= 1000003;
    hash ^= 0;
    hash *= 1000003;
    hash ^= filePurpose.hashCode();
    return hash;
  }

  @Override
  public final String toString() {
    return "FileComplianceOptions{"
        + "fileOwner="
        + fileOwner
        + ", hasDifferentDmaOwner="
        + false
        + ", fileChecks="
        + fileChecks
        + ", dataForwardingNotAllowedResolver="
        + null
        + ", multipleProductIdGroupsResolver="
        + null
        + ", filePurpose="
        + filePurpose
        + "}";
  }
}
