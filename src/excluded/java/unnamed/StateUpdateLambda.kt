package unnamed

class StateUpdateLambda(val callback: (Any?, Any?) -> Unit) :
    Function1<AnimationScope<*, *>, Unit> {
    /**
     * The velocity is converted through floatConverter, so the callback gets a Float.
     */
    override fun invoke(state: AnimationScope<*, *>) {
        // Pass the current value and its converted velocity to the callback.
        callback(state.valueState.value, VectorConverters.floatConverter.convertFromVector.invoke(state.velocityVector))
    }
}
