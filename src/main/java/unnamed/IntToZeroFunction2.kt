package unnamed

/**
 * Maps any Int to zero.
 */
internal object IntToZeroFunction2 : (Int) -> Int by { 0 }
