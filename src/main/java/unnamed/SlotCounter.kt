/*
 * Counter contract exposing a count, start and end positions, and a reset.
 */
package unnamed

interface SlotCounter {

    fun count(): Int

    fun start(): Int

    fun reset()

    fun end(): Int
}
