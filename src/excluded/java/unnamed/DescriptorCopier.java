/*
 * Derives a ClassContext from an outer one each time invoke is called. The ExtraDescriptor given
 * at construction goes in as the last argument. The ResolverComponents are rebuilt from the outer
 * context's components one field at a time, so the new wrapper is a distinct object holding the
 * same component objects. The resolver, delegate, containing declaration and element pass through
 * as they are.
 */
package unnamed;

public final class DescriptorCopier implements ValueProvider {
    public final ClassContext outer;
    public final ExtraDescriptor scope;

    public DescriptorCopier(ClassContext context, ExtraDescriptor descriptor) {
        this.outer = context;
        this.scope = descriptor;
    }

    /**
     * Nothing is cached, so each call returns a newly built context. The outer context's parts are
     * read at call time, not at construction.
     */
    @Override
    public final Object invoke() {
        ClassContext context = outer;
        // Arguments are positional, so these 22 components must stay in the order of the
        // ResolverComponents constructor's parameters. The delegate is cast to LazyValue, so a
        // delegate of any other type makes invoke throw ClassCastException.
        return new ClassContext(
                new ScopeHolder(
                        new ResolverComponents(
                                context.scopeHolder.components.storageManager,
                                context.scopeHolder.components.finder,
                                context.scopeHolder.components.classFinder,
                                context.scopeHolder.components.descriptorResolver,
                                context.scopeHolder.components.signaturePropagator,
                                context.scopeHolder.components.errorReporter,
                                context.scopeHolder.components.resolverCache,
                                context.scopeHolder.components.initializerEvaluator,
                                context.scopeHolder.components.conversionResolver,
                                context.scopeHolder.components.sourceElementFactory,
                                context.scopeHolder.components.moduleResolver,
                                context.scopeHolder.components.packagePartProvider,
                                context.scopeHolder.components.loopChecker,
                                context.scopeHolder.components.lookupTracker,
                                context.scopeHolder.components.module,
                                context.scopeHolder.components.reflectionTypes,
                                context.scopeHolder.components.qualifierResolver,
                                context.scopeHolder.components.signatureEnhancement,
                                context.scopeHolder.components.classesTracker,
                                context.scopeHolder.components.settings,
                                context.scopeHolder.components.typeChecker,
                                context.scopeHolder.components.enhancementState
                        ),
                        context.scopeHolder.resolver,
                        (LazyValue) context.scopeHolder.delegate
                ),
                context.getContainingDeclaration(),
                context.element,
                scope
        );
    }
}
