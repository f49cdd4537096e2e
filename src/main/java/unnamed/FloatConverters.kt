/*
 * Exposes one shared function that accepts any float and does nothing with it.
 */
package unnamed

public object FloatConverters {
    public val toUnit: (Float) -> Unit = FloatToUnitAction

    private object FloatToUnitAction : Function1<Float, Unit> {
        override fun invoke(value: Float) {
        }
    }
}
