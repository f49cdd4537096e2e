/*
 * Builds an unsigned field directive whose two numeric arguments depend on the padding mode;
 * equality and hashing compare only that mode.
 */
package unnamed

class PaddingStrategy(val padding: PaddingMode) : UnsignedFieldDirective<FieldContainer>(
    StrategyFactory.fieldSpec, 
    if (padding == PaddingMode.ZERO) 2 else 1, 
    if (padding == PaddingMode.SPACE) 2 else null
) {
    
    override fun equals(other: Any?): Boolean {
        if (other is PaddingStrategy) {
            return padding == other.padding
        }
        return false
    }
    
    override fun hashCode(): Int {
        return padding.hashCode()
    }
}
