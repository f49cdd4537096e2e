/*
 * Function that reads the scope's lazily held state each time it is invoked. It asks the scope's
 * resolver for the value of that state combined with the stored annotations.
 */
package unnamed;

/**
 * Resolves the value held by a scope's state together with additional annotations
 * each time it is invoked.
 */
public final class AnnotatedValueResolver implements Function0 {
    public final StateScope source;
    public final AnnotationSet annotations;

    public AnnotatedValueResolver(StateScope source, AnnotationSet annotations) {
        this.source = source;
        this.annotations = annotations;
    }

    @Override
    public final Object invoke() {
        StateScope scope = source;
        // Both fields are checked before any state is read, so a null throws here.
        Intrinsics.checkNotNullParameter(scope, "<this>");
        AnnotationSet additionalAnnotations = annotations;
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        ScopeComponents components = scope.components;
        // The state is cast to LazyValue and its value to ScopeState; other types throw
        // ClassCastException.
        ScopeState state = (ScopeState) ((LazyValue) scope.state).getValue();
        return components.resolver.resolveValue(state, additionalAnnotations);
    }
}
