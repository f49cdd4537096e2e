/*
 * Contract for a type constructor: built-ins, supertypes, parameters, declaration descriptor, and
 * whether the type is denotable.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public interface TypeConstructor extends SheetContainer {
    ResultHolder2 getBuiltIns();

    Collection<UpperBound> getSupertypes();

    boolean isDenotable();

    BuiltIns getDeclarationDescriptor();

    List<ResolvedParameter> getParameters();
}
