/*
 * Returns holder.deferredDependency34.value on each invoke; nothing is cached.
 */
package unnamed

class ThemeStateProvider(val holder: AppComponents) : ArityLambda<StringValue3>(0), NullaryFunction<StringValue3> {
    override fun invoke(): StringValue3 {
        return holder.deferredDependency34.value
    }
}
