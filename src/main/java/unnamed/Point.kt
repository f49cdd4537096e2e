/*
 * Mutable pair of integer coordinates, both starting at zero.
 */
package unnamed

class Point {

    var x = 0
    var y = 0

}
