package unnamed

/**
 * Which ride a screen, action or middleware works on. Written from its callers: the home screen's ride
 * view is built with Default, the order reducers pick Active or Idle by whether orders are active, the
 * active ride's top view tells Pickup from Trip, the catalog's multi-stop hint shows only for Main, the
 * location picker reads the last route of Kind, and the ride screen binds its primary-ride middleware
 * only for a Primary context.
 */
sealed interface RideContext {

    /** The contexts that count as the primary ride. */
    sealed interface Primary : RideContext

    data object Default : Primary

    data object Main : RideContext

    data object Kind : RideContext

    companion object {
        /** The home ride's context as the order reducers name it: the one the home screen's ride view binds (Default). */
        val Idle: RideContext get() = Default
    }

    data object Active : RideContext

    data object Pickup : RideContext

    data object Trip : RideContext
}
