package unnamed

/**
 * Shared log tag; the short name is passed through Logger's prefixing.
 */
@JvmField
private val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
