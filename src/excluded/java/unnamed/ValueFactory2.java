/*
 * Computes one of four lazily requested values, chosen by kind, from the receiver. Kind 0 gives
 * the inherited members of a descriptor's static scope, kind 1 a new property getter, and kind 2 a
 * list of four array classes looked up in the built-ins module. Any other kind gives every
 * classifier, function and variable that a scope contributes. The receiver must have the type that
 * the chosen kind casts to, or invoke throws ClassCastException.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ValueFactory2 implements Function0 {

    public final Object receiver;
    public final int kind;

    public ValueFactory2(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                DescriptorHolder holder = (DescriptorHolder) receiver;
                MemberScope staticScope = holder.getDescriptor().getStaticScope();
                Intrinsics.checkNotNullExpressionValue(staticScope, "getStaticScope(...)");
                return holder.getMembers(staticScope, DeclarationContainer.ScopeKind.INHERITED);
            }
            case 1:
                return new PropertyImpl.GetterImpl<>((PropertyImpl) receiver);
            case 2: {
                BuiltIns builtIns = (BuiltIns) receiver;
                // The list order is fixed: int, long, short, then byte arrays.
                return Arrays.asList(new ClassHandle[]{
                        builtIns.getModule().findClass(ArrayClassNames.intArrayName),
                        builtIns.getModule().findClass(ArrayClassNames.longArrayName),
                        builtIns.getModule().findClass(ArrayClassNames.shortArrayName),
                        builtIns.getModule().findClass(ArrayClassNames.byteArrayName)});
            }
            default: {
                KindFilter kindFilter = KindFilter.ALL;
                AllNameFilter nameFilter = AllNameFilter.INSTANCE;
                ScopeOwner scope = (ScopeOwner) receiver;
                Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
                NoLookupLocation location = NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS;
                // A LinkedHashSet drops descriptors reached twice while keeping first-seen order:
                // classifiers, then functions, then variables.
                AbstractCollection result = new LinkedHashSet<>();
                if (kindFilter.accepts(KindFilter.CLASSIFIERS)) {
                    for (Name name : (Set<Name>) scope.computeClassNames(kindFilter, nameFilter)) {
                        nameFilter.invoke(name);
                        // A classifier lookup can come back null, and such results are skipped
                        // rather than added.
                        CollectionHelpers.addIfNotNull(result, scope.getContributedClassifier(name, location));
                    }
                }
                boolean acceptsFunctions = kindFilter.accepts(KindFilter.FUNCTIONS);
                List<KindExclude> excludes = kindFilter.excludes;
                // Functions and variables are collected only when the filter's excludes list lacks
                // NonExtensions, so with KindFilter.ALL this depends on what that list holds.
                if (acceptsFunctions && !excludes.contains(KindExclude.NonExtensions.INSTANCE)) {
                    for (Name name : (Set<Name>) scope.computeFunctionNames(kindFilter, nameFilter)) {
                        nameFilter.invoke(name);
                        result.addAll(scope.getContributedFunctions(name, location));
                    }
                }
                if (kindFilter.accepts(KindFilter.VARIABLES) && !excludes.contains(KindExclude.NonExtensions.INSTANCE)) {
                    for (Name name : (Set<Name>) scope.computePropertyNames(kindFilter)) {
                        nameFilter.invoke(name);
                        result.addAll(scope.getContributedVariables(name, location));
                    }
                }
                return (Collection) CollectionsKt.toList(result);
            }
        }
    }
}
