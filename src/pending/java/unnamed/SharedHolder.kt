/*
 * Singleton with one mutable, nullable kV0 reference, null until assigned.
 */
package unnamed

object SharedHolder {
    var instance : kV0?=null
}
