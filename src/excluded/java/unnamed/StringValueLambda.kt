/*
 * Supplies a StringValue on demand by reading deferredDependency35 from the given AppComponents on
 * each call.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class StringValueLambda(val appComponents: AppComponents) : Lambda<StringValue>(0), Function0<StringValue> {
    override fun invoke(): StringValue {
        return appComponents.deferredDependency35.value
    }
}
