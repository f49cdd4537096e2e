package unnamed

/**
 * Outcome of obtaining a raw log list.
 */
public sealed interface RawLogListResult {
  /** The log list could not be obtained. */
  public open class Failure : RawLogListResult

  /** The raw log list bytes together with their signature. */
  public class Success(
    public val logList: ByteArray,
    public val signature: ByteArray,
  ) : RawLogListResult {
    /**
     * Arrays are compared by content, so two results holding equal bytes are equal even when they
     * are distinct array instances.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != Success::class.java) return false

      other as Success

      if (!logList.contentEquals(other.logList)) return false
      if (!signature.contentEquals(other.signature)) return false

      return true
    }

    /**
     * Built from the content hashes of both arrays so it stays consistent with equals.
     */
    override fun hashCode(): Int {
      var result = logList.contentHashCode()
      result = 31 * result + signature.contentHashCode()
      return result
    }

    override fun toString(): String {
      return "Success(logList=${logList.contentToString()}, signature=${signature.contentToString()})"
    }
  }
}
