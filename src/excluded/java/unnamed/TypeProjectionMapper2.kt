/*
 * Maps a captured type key to a projection: any other key gives null, a denotable projection
 * becomes an OUT-variance projection over its builtIns, and any other projection is returned
 * unchanged.
 */
package unnamed

class TypeProjectionMapper2 : TypeSubstitutor() {

    override fun substitute(key: TypeConstructor): TypeProjection? {
        val captured: CapturedTypeKey? = key as? CapturedTypeKey
        return if (captured == null) null else
            if (captured.projection().isDenotable()) {
                SimpleTypeProjection(captured.projection().builtIns, Variance.OUT_VARIANCE)
            } else {
                captured.projection()
            }
    }
}
