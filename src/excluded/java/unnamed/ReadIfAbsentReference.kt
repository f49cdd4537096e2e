/*
 * A two-argument function reference bound to an ElementReader; each call tests one element of a
 * descriptor and records the result on that reader.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

class ReadIfAbsentReference(arity: Int, receiver: Any?, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReference2(arity, receiver, ownerClass, name, signature, flags), TwoArgFunction<SerialDescriptor, Int, Boolean> {
    override fun invoke(sm: SerialDescriptor, intValue: Int): Boolean {
        return (this.receiver as ElementReader).apply {
            // True only for a required element whose own descriptor is nullable: a non-optional
            // nullable field gives true, and an optional one gives false.
            lastReadResult = !sm.isElementOptional(intValue) && sm.getElementDescriptor(intValue).isNullable
        }.lastReadResult
    }
}
