/*
 * Declares one test method that answers true or false for any nullable value.
 */
package unnamed

interface Predicate3 {
    fun test(requestCode: Any?): Boolean
}
