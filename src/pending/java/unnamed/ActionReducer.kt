package unnamed

interface ActionReducer<in A : Action, S> : Reducer<A, S, S> {

    fun reduce(action: A, state: S): S

    /**
     * The root state is ignored; this delegates to the two-argument reduce.
     */
    @SerializerAnnotation
    override fun reduce(action: A, state: S, rootState: S): S = reduce(action, state)
}
