/*
 * One Function1 class that runs four different functions, selected by kind, each using the
 * captured object as its closed-over argument. Kind 0 builds a type in the module's built-ins from
 * the captured built-ins' default type. Kind 1 tests whether the captured class path maps to a
 * special class. Kind 2 resolves a class for a cache key, first through providers and then by
 * deserializing class data. Any other kind declares a function signature in a DSL scope.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchFunction9 implements Function1 {
    public final int kind;
    public final Object captured;

    public SwitchFunction9(int i, Object obj) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        JavaClassMapping classId;
        FunctionDescriptor functionDescriptor;
        int kind = this.kind;
        Object obj2 = this.captured;
        // The cast of both obj and captured depends on kind, so a mismatched pair fails with
        // ClassCastException.
        switch (kind) {
            case 0:
                TypeDescriptor module = (TypeDescriptor) obj;
                Intrinsics.F(module, "module");
                BuiltIns builtIns = module.getContainer();
                Variance variance = Variance.INVARIANT;
                return builtIns.createType(((BuiltIns) obj2).getDefaultType());
            // Only the argument check uses the argument; the result depends solely on the captured
            // class path.
            case 1:
                Signature3 it = (Signature3) obj;
                Intrinsics.F(it, "it");
                return Boolean.valueOf(SpecialClasses.map.containsKey(JvmNames.mapName((ClassPath) obj2)));
            case 2:
                ClassResolver.CacheKey key = (ClassResolver.CacheKey) obj;
                Intrinsics.F(key, "key");
                ClassResolver resolver = (ClassResolver) obj2;
                resolver.getClass();
                ClassComponents components = resolver.components;
                Iterator<ClassProvider> it2 = components.providers.iterator();
                // Providers are asked in iteration order and the first non-null result wins; only
                // when all return null does the code fall through to deserialize the class itself.
                while (true) {
                    if (!it2.hasNext()) {
                        classId = key.classId;
                        // Class ids in the ignored set resolve to null without loading any data.
                        if (ClassResolver.ignoredClassIds.contains(classId)) {
                            functionDescriptor = null;
                        } else {
                            ClassData classData = key.data;
                            // Data carried by the key is preferred; otherwise the loader is asked,
                            // and a null from it resolves to null.
                            if (classData == null && (classData = components.loader.load(classId)) == null) {
                                functionDescriptor = null;
                            } else {
                                JavaClassMapping outerClassId = classId.getOuterClass();
                                BinaryVersion metadataVersion = classData.metadataVersion;
                                ItemTextLookup nameResolver = classData.nameResolver;
                                ProtoClass classProto = classData.classProto;
                                ClassDescriptor context;
                                // A nested class is resolved through its outer class, which must
                                // itself deserialize to a DeserializedClassDescriptor and list
                                // this short name among its class names, or the result is null.
                                if (outerClassId != null) {
                                    // Recurses into the same resolver for the outer class id, with
                                    // no preloaded data.
                                    FunctionDescriptor outerClass = resolver.resolveClass(outerClassId, null);
                                    DeserializedClassDescriptor outerDescriptor = null;
                                    if (outerClass instanceof DeserializedClassDescriptor) {
                                        outerDescriptor = (DeserializedClassDescriptor) outerClass;
                                    }
                                    if (outerDescriptor == null) {
                                        return null;
                                    }
                                    Key2 name = classId.getShortName();
                                    if (!outerDescriptor.getMemberScope().getClassNames().contains(name)) {
                                        return null;
                                    }
                                    context = outerDescriptor.descriptor;
                                } else {
                                    // A top-level class needs a package fragment in the module for
                                    // its package: the first fragment that is not a class source
                                    // wins, and a class source counts only when its scope lists
                                    // the class's short name.
                                    FqName value = classId.packageName;
                                    Iterator fragments = ComposeVisibilityHelper.collectPackageFragments(components.moduleDescriptor, value).iterator();
                                    Object found = null;
                                    // First fragment that is not a class source, or a class source holding the class
                                    while (true) {
                                        if (!fragments.hasNext()) {
                                            break;
                                        }
                                        Object next = fragments.next();
                                        HostComponent hostComponent = (HostComponent) next;
                                        if (!(hostComponent instanceof ClassSource)) {
                                            found = next;
                                            break;
                                        }
                                        ClassSource classSource = (ClassSource) hostComponent;
                                        Key2 name2 = classId.getShortName();
                                        classSource.getClass();
                                        if (((MapHolder) ((ClassSourceBase) classSource).getScope()).getClassNames().contains(name2)) {
                                            found = next;
                                            break;
                                        }
                                    }
                                    HostComponent fragment = (HostComponent) found;
                                    if (fragment == null) {
                                        return null;
                                    }
                                    TypeTable typeTable = classProto.typeTable;
                                    Intrinsics.L(typeTable, "getTypeTable(...)");
                                    ResolvedTypeTable resolvedTypeTable = new ResolvedTypeTable(typeTable);
                                    RequirementSet empty = RequirementSet.EMPTY;
                                    MessageList requirementTable = classProto.versionRequirementTable;
                                    Intrinsics.L(requirementTable, "getVersionRequirementTable(...)");
                                    // Builds the containing context from the fragment, the name
                                    // resolver, the class's type table and version requirements,
                                    // and the metadata version.
                                    context = components.createDescriptor(fragment, nameResolver, resolvedTypeTable, RequirementSet.Factory.fromTable(requirementTable), metadataVersion, null);
                                }
                                CompletionListener4 sourceElement = classData.sourceElement;
                                functionDescriptor = new DeserializedClassDescriptor(context, classProto, nameResolver, metadataVersion, sourceElement);
                            }
                        }
                        return functionDescriptor;
                    }
                    ClassProvider provider = it2.next();
                    FunctionDescriptor findClass = provider.findClass(key.classId);
                    if (findClass != null) {
                        return findClass;
                    }
                }
            // The captured string is used as the type of both parameters and of the return type,
            // each with the NONE qualifiers.
            default:
                DslBuilder.Scope.FunctionScope function = (DslBuilder.Scope.FunctionScope) obj;
                Intrinsics.F(function, "$this$function");
                String str = (String) obj2;
                JavaTypeQualifiers any = AnnotationConstants.NONE;
                function.param(str, new JavaTypeQualifiers[]{any});
                function.param(str, new JavaTypeQualifiers[]{any});
                function.returnType(str, new JavaTypeQualifiers[]{any});
                return Unit.INSTANCE;
        }
    }
}
