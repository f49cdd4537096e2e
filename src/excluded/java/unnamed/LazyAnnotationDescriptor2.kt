/*
 * Makes a lazy type descriptor for an annotation under the builtin descriptor name. Its
 * value-argument map is delegated to a LockedStorage supplier over the context's storage.
 */
package unnamed

public class LazyAnnotationDescriptor2(
    annotation: AnnotationInstance,
    c: ScopeHolder
) : LazyTypeDescriptor(c, annotation, AnnotationNames.Builtin.descriptorName) {
    override val allValueArguments: Map<ValueName, ArgumentValue<Any?>> by LockedStorage.BaseSupplier(
        c.context.storage,
        PropertyResolver(0, this),
        0
    )
}
