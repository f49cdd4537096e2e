/*
 * Holds one counter built by SharedHelpers2.create2 from zero.
 */
package unnamed

class IntStateHolder {
    val counter = SharedHelpers2.create2(0)
}
