/*
 * Lazily computes one of four values on demand, with kind choosing the computation and data
 * supplying its input. Kind 0 resolves a key and unwraps the result. Kind 1 builds a class's
 * constructor list from its flagged proto constructors, its primary constructor and extra
 * constructors from components. Kind 2 builds a chained package scope, and any other kind looks up
 * a symbol in the default table.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProviderThunk implements Producer {
    public final int kind;
    public final Object data;

    public ProviderThunk(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke() {
        // data must have the type the chosen case casts it to, otherwise invoke throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                LazyLookup lookup = (LazyLookup) data;
                return lookup.resolver.resolve(lookup.key).unwrap();
            }
            case 1: {
                DeserializedClass deserializedClass = (DeserializedClass) data;
                List<SettingsMessage12> constructors = deserializedClass.proto.constructors;
                NullChecks.checkNotNullExpressionValue(constructors, "getConstructorList(...)");
                Iterable<SettingsMessage12> iterable = (Iterable) constructors;
                ArrayList filtered = new ArrayList<>();
                for (Object next : iterable) {
                    SettingsMessage12 settingsMessage12 = (SettingsMessage12) next;
                    // Only proto constructors whose flags pass filterFlag are loaded; the rest are
                    // dropped before loading.
                    if (PickerSettings.filterFlag.isSet(settingsMessage12.flags)) {
                        filtered.add(next);
                    }
                }
                ArrayList loaded = new ArrayList<>(CollectionUtils.sizeOrDefault(filtered, 10));
                Iterator it = filtered.iterator();
                while (true) {
                    boolean hasNext = it.hasNext();
                    QueryConfig queryConfig = deserializedClass.context;
                    if (!hasNext) {
                        // Result order: the loaded constructors, then the primary constructor when
                        // findPrimaryConstructor returns non-null, then the extra constructors for
                        // this class.
                        return CollectionUtils2.plusAll(CollectionUtils2.plusAll(loaded, (Iterable) ListUtils.listOfNotNull(deserializedClass.findPrimaryConstructor())), (Iterable) queryConfig.components.extraParts.constructorsFor(deserializedClass));
                    }
                    SettingsMessage12 settingsMessage12 = (SettingsMessage12) it.next();
                    MemberLoader memberLoader = queryConfig.memberLoader;
                    NullChecks.checkNotNull(settingsMessage12);
                    // Each kept proto is loaded with false as the second argument, in the same
                    // order as the filtered list.
                    loaded.add(memberLoader.loadConstructor(settingsMessage12, false));
                }
            }
            case 2: {
                LazyResolverScope lazyResolverScope = (LazyResolverScope) data;
                ScopeView scope;
                // When the scope is empty, the Empty singleton is returned and no fragments are
                // read.
                if (lazyResolverScope.isEmpty()) {
                    scope = ScopeView.Empty.INSTANCE;
                } else {
                    Iterable<HostComponent> fragments = (Iterable) lazyResolverScope.fragments();
                    ArrayList scopes = new ArrayList<>(CollectionUtils.sizeOrDefault(fragments, 10));
                    for (HostComponent hostComponent : fragments) {
                        scopes.add(hostComponent.getStore());
                    }
                    FragmentProvider provider;
                    QualifiedName packageName;
                    // The fallback scope for the provider and package name is added after every
                    // fragment's store, so it is the last element in the list.
                    ArrayList allScopes = CollectionUtils2.plusElement(scopes, new FallbackScope(provider = lazyResolverScope.provider, packageName = lazyResolverScope.packageName));
                    // The name is for display, e.g. "package view scope for a.b in X" when the
                    // package is a.b and the provider's name is X.
                    scope = ChainedScope.Companion.create("package view scope for " + packageName + " in " + provider.getName(), allScopes);
                }
                return scope;
            }
            default:
                return SymbolTable.DEFAULT.lookup(((SymbolHolder) data).symbol);
        }
    }
}
