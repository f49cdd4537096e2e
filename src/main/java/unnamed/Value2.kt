package unnamed

/**
 * A value carrying its content (ScreenMapper case 1 maps it to the content).
 * Written from its callers (ScreenMapper): no file of the first commit holds it.
 */
class Value2<T>(@JvmField val content: T)
