/*
 * Describes a callable declaration: its return type in plain, substituted and nullable forms, its
 * dispatch, extension and context receivers, its parameters, its original, base and overridden
 * declarations, and its modifier flags. substitute takes a TypeSubstitution2 and yields a
 * ResolutionScope. Members marked @Override redeclare members of DescriptorNode or
 * VisibleDeclaration with the types shown here.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface CallableDeclaration extends DescriptorNode, VisibleDeclaration {
    DispatchReceiver getDispatchReceiver();

    ResolutionScope getReturnType();

    CallableDeclaration getOriginal();

    List<ReceiverParameter> getContextReceiverParameters();

    boolean isExternal();

    /**
     * Returns overridden declarations as CallableDeclaration, so callers can walk up an override
     * chain through this same interface.
     */
    Collection<CallableDeclaration> getOverriddenDescriptors();

    ReceiverParameter getExtensionReceiverParameter();

    MutableAppState getContainingClass();

    ResolutionScope getSubstitutedReturnType();

    CallableDeclaration getBaseDescriptor();

    ResolutionScope substitute(TypeSubstitution2 substitutor);

    @Override
    SymbolName getName();

    Collection<MutableAppState> getParameterList();

    boolean isActual();

    @Override
    VisibilityLevel getVisibility();

    boolean isInline();

    @Override
    AnnotatedType getAnnotatedType();

    @Override
    List<ResolvedParameter> getResolvedParameters();

    boolean isSuspend();

    ResolutionScope getReturnTypeOrNull();

    boolean isOperator();

    ScopeList<AnnotatedType> getScopeArguments();
}
