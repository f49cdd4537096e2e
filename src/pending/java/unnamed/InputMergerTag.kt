package unnamed

/**
 * Tag for logging.
 */
internal val TAG = Th1.B("InputMerger")
