package unnamed

/**
 * Written from its callers (App's device-only block): no file of the first commit holds it.
 * App makes it as OrderMapper(15), one case of a group of numbered cases, and hands it to
 * OrderMiddleware; no caller reads it, and no case's body is known.
 */
class OrderMapper(@JvmField val kind: Int)
