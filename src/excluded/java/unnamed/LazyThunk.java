/*
 * Computes one of four deferred values chosen by kind: a service created from a handle, a list
 * copied from a context holder's iterable, the resolution scopes of a package fragment, or the
 * function descriptor for a class proto. Any kind other than 0, 1 or 2 takes the service path, and
 * kind 0 falls out of the switch to the descriptor lookup below it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class LazyThunk
implements Thunk {
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return ServiceRegistry.DEFAULT.create(((ServiceHandle)this.target).value);
            }
            case 2: {
                return IterableConversions.toList((Iterable)((ContextHolder)this.target).holder.get());
            }
            case 1: {
                ScopeHolder scopeHolder = (ScopeHolder)this.target;
                PackageFragment fragment = scopeHolder.fragment;
                DelegatedProperty<Object> property = PackageFragment.delegatedProperties[0];
                // Reads the fragment's first delegated property, a map, and walks its values as
                // provider sources.
                Iterable collection = (Iterable)((Map)PropertyDelegates.getValue(fragment.membersByName, property)).values();
                ArrayList arrayList = new ArrayList<>();
                for (ProviderSource providerSource : (Iterable<ProviderSource>)collection) {
                    DeserializationComponents components = scopeHolder.context.component;
                    PackageFragment owner = scopeHolder.fragment;
                    ResolutionScope scope = components.resolver.create(owner, providerSource);
                    // Sources for which the resolver yields no scope are dropped, so the array can
                    // be shorter than the map.
                    if (scope == null) continue;
                    arrayList.add(scope);
                }
                return (Scope[])CollectionCompat.of(arrayList).toArray(new Scope[0]);
            }
            case 0: 
        }
        DeserializationContext context = (DeserializationContext)this.target;
        ClassProto classProto = context.classProto;
        FunctionDescriptor functionDescriptor = null;
        // The classifier is only looked up when bit 4 of the flags is set.
        if ((classProto.flags & 4) == 4) {
            ClassifierName classifierName = NameResolverUtils.getName(context.nameResolver.names, classProto.nameIndex);
            ClassifierDescriptor classifier = context.getContainer().getClassifier(classifierName, LookupLocation.FROM_DESERIALIZATION);
            if (classifier instanceof FunctionDescriptor) {
                functionDescriptor = (FunctionDescriptor)classifier;
            }
            // A classifier of any other type gives null here, as does a clear flag bit.
            return functionDescriptor;
        }
        return null;
    }

    public LazyThunk(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
