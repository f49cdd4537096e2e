/*
 * Maps a name to a value of the type parameter T.
 */
package unnamed

interface StringResolver<T> {
    fun resolve(name: String): T
}
