/*
 * Hands back the TransitionData given at construction on every call.
 */
package unnamed

class TransitionDataHolder(val value: TransitionData) : TransitionDataProvider() {
    override fun transitionData(): TransitionData = value
}
