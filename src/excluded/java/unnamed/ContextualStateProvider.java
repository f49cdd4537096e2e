/*
 * Computes, on demand, the erased type of one resolved parameter. When invoked, it builds adjusted
 * type attributes from the captured attributes, type constructor and resolution context, then
 * hands them with the parameter to the resolver's type eraser.
 */
package unnamed;

public final class ContextualStateProvider implements Function0 {
    public final TypeResolverContext resolverContext;
    public final ResolvedParameter parameter;
    public final JavaTypeAttributes attributes;
    public final TypeConstructor typeConstructor;
    public final TypeResolutionContext context;

    public ContextualStateProvider(TypeResolverContext resolverContext, ResolvedParameter resolvedParameter, JavaTypeAttributes javaTypeAttributes, TypeConstructor typeConstructor, TypeResolutionContext context) {
        this.resolverContext = resolverContext;
        this.parameter = resolvedParameter;
        this.attributes = javaTypeAttributes;
        this.typeConstructor = typeConstructor;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        TypeEraser typeEraser = this.resolverContext.typeEraser;
        ResultHolder2 builtIns = this.typeConstructor.getBuiltIns();
        // When the type constructor has no builtIns, the status passed into the copy is null.
        AnnotatedType non_fixed = builtIns != null ? builtIns.getStatus() : null;
        // Two copies are chained: the inner one takes its status from the type constructor's
        // builtIns, the outer one takes the raw flag from the resolution context; the trailing int
        // arguments are passed through as given.
        JavaTypeAttributes copied = JavaTypeAttributes.copy(JavaTypeAttributes.copy(this.attributes, null, false, null, non_fixed, 31), null, this.context.isRaw(), null, null, 59);
        // The eraser receives the attributes built just above, not the captured originals.
        return typeEraser.eraseType(this.parameter, copied);
    }
}
