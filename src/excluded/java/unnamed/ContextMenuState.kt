package unnamed

internal class ContextMenuState() {
  val status: MutableStateHolder<Status> = n10.u(
      Status.Closed,
      ByteCodec.B
  )

  /**
   * Equality and hash use only the current status value, so the result changes whenever status
   * changes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContextMenuState) return false
    return other.status.value == status.value
  }

  override fun hashCode(): Int = status.value.hashCode()

  override fun toString(): String = "ContextMenuState(status=${status.value})"

  internal abstract class Status {
    /**
     * Represents a closed state for the ContextMenu.
     */
    object Closed : Status() {
      override fun toString() = "Closed"
    }

    /**
     * Represents an open state for the ContextMenu.
     *
     * @param offset The position at which the ContextMenu should be opened.
     */
    class Open constructor(val offset: Long) : Status() {
      init {
        // Opening with an offset that fails isNotInfinitePacked throws IllegalStateException; use
        // Closed instead.
        check(MiscUtils.isNotInfinitePacked(offset)) {
          "ContextMenuState.Status should never be open with an unspecified offset. " +
              "Use ContextMenuState.Status.Closed instead."
        }
      }

      /**
       * Offsets are compared with PackedOffset.Code rather than with ==.
       */
      override fun equals(other: Any?) = other is Open && PackedOffset.Code(offset, other.offset)

      override fun hashCode() = offset.hashCode()

      override fun toString() = "Open(offset=${PackedOffset.toStringPacked(offset)})"
    }
  }

}
