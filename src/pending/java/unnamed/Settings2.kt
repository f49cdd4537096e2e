package unnamed

object Settings2 {
    /**
     * A process-wide mutable holder that stays null until something assigns it.
     */
    var current: ImageVector? = null
}
