/*
 * Defines SourceType, a sealed ItemMarshaling type with two singleton cases whose value strings
 * are "typein" and "previous". Each case compares by type and returns a fixed hash and its own
 * name.
 */
package unnamed

public sealed class SourceType : ItemMarshaling {
  public object Typein : SourceType() {
    override val value: String = "typein"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any Typein instance counts as equal, not only this reference.
      if (other !is Typein) return false
      return true
    }

    override fun hashCode(): Int = 773802409

    override fun toString() = "Typein"
  }

  public object Previous : SourceType() {
    override val value: String = "previous"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Previous) return false
      return true
    }

    override fun hashCode(): Int = -3308479

    override fun toString() = "Previous"
  }
}
