package unnamed

// placement block that places nothing
object NoOpCallback : (ER1.cON) -> Unit {
    /**
     * Nothing to place. Only the measured size and alignment lines are reported.
     */
    override fun invoke(scope: ER1.cON) {
    }
}
