package unnamed

/**
 * Seeks the active player of the owner's current state to position.
 */
class SeekLambda(private val owner: PlayerHolder, private val position: Long) : Function0<Unit> {
    override fun invoke() {
        owner.currentState().activePlayer()!!.seekTo(position)
    }
}
