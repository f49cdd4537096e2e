package unnamed

/**
 * Tag for logging.
 */
private val TAG = Th1.B("InputMerger")
