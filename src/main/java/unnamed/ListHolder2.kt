/*
 * Holds a mutable item list, a replaceable lock object and an optional Invalidatable job.
 */
package unnamed

class ListHolder2<T> {

    val items = mutableListOf<T>()

    var lock: Any = Any()

    var job: Invalidatable? = null

}
