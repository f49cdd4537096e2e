package unnamed

/**
 * state is read-only here, so implementers may return a constant or a computed value.
 */
interface StateHolder8 : BaseModel {
    val state: Place
}
