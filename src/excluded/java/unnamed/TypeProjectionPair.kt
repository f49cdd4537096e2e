/*
 * Holds a resolved type parameter together with its in-projection and out-projection bounds.
 */
package unnamed

class TypeProjectionPair(
        val typeParameter: ResolvedParameter,
        val inProjection: UpperBound,
        val outProjection: UpperBound,
)
