package unnamed

object InputMergerTag {
/**
 * Tag for logging.
 */
internal val TAG = Th1.B("InputMerger")
}
