/*
 * Defers one of two computations until invoke is called, choosing between them by the mode fixed
 * at construction. Mode 0 merges the keys of a map entry with the items of a MapHolder through
 * SetUtils.combine. Every other mode builds an EM for an interface from an InterfaceBuilder and a
 * ScopeStorage, then runs its setup. What the two Object fields hold, and how they are cast,
 * depends entirely on mode, so callers must pass matching types.
 */
package unnamed;

import java.util.Collection;

public final class DualModeSupplier implements uE0 {
    public final int mode;
    public final Object owner;
    public final Object originalDescendants;

    /**
     * The first argument goes into originalDescendants and the third into owner, so the entry or
     * builder comes first and the holder or storage comes last.
     */
    public DualModeSupplier(Object obj, int i, Object obj2) {
        this.mode = i;
        this.originalDescendants = obj;
        this.owner = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MapHolder.MapEntry entry = (MapHolder.MapEntry) this.originalDescendants;
                return SetUtils.combine(entry.map.keySet(), (Iterable) ((MapHolder) this.owner).items());
            default:
                // Any mode other than 0 lands here; the member comes from memberFactory applied to
                // the builder's reference, and the collection is built from that reference's
                // source values.
                InterfaceBuilder builder = (InterfaceBuilder) this.originalDescendants;
                wE0<TypeDescriptor, Member2> function1 = builder.memberFactory;
                GraphReference2 graphReference2 = builder.reference;
                Member2 member = function1.invoke(graphReference2);
                InheritanceMode inheritanceMode = InheritanceMode.ABSTRACT;
                DeclarationKind kind = DeclarationKind.INTERFACE;
                Collection collection = (Collection) ErrorReporter.asCollection(graphReference2.source.values());
                Identifier identifier = InterfaceBuilder.IDENTIFIER;
                ScopeStorage storage = (ScopeStorage) this.owner;
                EM e = new EM(member, identifier, inheritanceMode, kind, collection, storage);
                // setup runs before the return, so callers only ever receive an EM already set up
                // with a ClassScope built from the same storage and the EM itself.
                e.setup(new ClassScope(storage, e), Defaults.INITIAL, null);
                return e;
        }
    }
}
