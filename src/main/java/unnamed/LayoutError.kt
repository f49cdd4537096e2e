package unnamed

/**
 * It extends Error, not Exception, so catch (e: Exception) blocks do not catch it.
 */
class LayoutError : Error {
	constructor(message: String) : super(message)

	constructor(message: String?, code: Int) : super(message)
}
