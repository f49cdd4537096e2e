/*
 * Marker type for transition phases, with a singleton StartPhase that prints as Start.
 */
package unnamed

interface TransitionPhase2 {
    public object StartPhase : TransitionPhase2 {
        override fun toString(): String = "Start"
    }
}
