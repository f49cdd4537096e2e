package unnamed

/**
 * Reads the os.version system property on every call and throws if it is unset.
 */
private val OsVersion: () -> String = { System.getProperty("os.version")!! }
