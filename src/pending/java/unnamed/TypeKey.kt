/*
 * Declares singleton keys whose type parameter fixes the value type: two for Token, one for a list
 * of ListItem and thirteen for Float.
 */
package unnamed

/**
 * Being sealed, the key set is closed, so a when over it can be exhaustive.
 */
sealed abstract class TypeKey<T> {
    object ExKey : TypeKey<Token>()
    object FloatKeyA : TypeKey<Float>()
    object ListKey : TypeKey<List<ListItem>>()
    object FloatKeyB : TypeKey<Float>()
    object FloatKeyC : TypeKey<Float>()
    object FloatKeyD : TypeKey<Float>()
    object FloatKeyE : TypeKey<Float>()
    object FloatKeyF : TypeKey<Float>()
    object ExKeyB : TypeKey<Token>()
    object FloatKeyG : TypeKey<Float>()
    object FloatKeyH : TypeKey<Float>()
    object FloatKeyI : TypeKey<Float>()
    object FloatKeyJ : TypeKey<Float>()
    object FloatKeyK : TypeKey<Float>()
    object FloatKeyL : TypeKey<Float>()
    object FloatKeyM : TypeKey<Float>()
}
