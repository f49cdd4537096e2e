/*
 * Base class that stores a name and exposes it through a final getter.
 */
package unnamed

abstract class NamedDelegate(@JvmField val name: Key2) : NamedItem2 {

    final override fun getName(): Key2 = name
}
