/*
 * Returns the current value of the components' deferredDependency08 on each call.
 */
package unnamed

class StateValueLambda(val components : AppComponents): Function0<AnnotatedText2> {

    override fun invoke(): AnnotatedText2 {
       return components.deferredDependency08.value
    }
}
