/*
 * Resolves a name key to a class descriptor for the scope in resolverContext by trying three
 * sources in turn. Names listed in localNames are loaded as binary classes through the components'
 * class loader. Names in generatedNames are produced by the registrar, which must yield at most
 * one class. Names mapped in providedValues get a source-based descriptor built from the mapped
 * value. A name found in none of these resolves to null.
 */
package unnamed;

import java.util.Set;

public final class ClassNameResolver implements Function1 {
    public final ResolverContext resolverContext;
    public final ScopeHolder scopeHolder;

    public ClassNameResolver(ResolverContext resolverContext, ScopeHolder scopeHolder) {
        this.resolverContext = resolverContext;
        this.scopeHolder = scopeHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        FunctionDescriptor binaryClassResolver;
        Key2 key2 = (Key2) obj;
        Intrinsics.checkNotNullParameter(key2, "name");
        ResolverContext resolverContext = this.resolverContext;
        FunctionDescriptor moduleDescriptor = resolverContext.moduleDescriptor;
        ScopeHolder scopeHolder = this.scopeHolder;
        // localNames is checked first, so a name that is also listed under generatedNames or
        // providedValues resolves as a binary class.
        if (resolverContext.localNames.invoke().contains(key2)) {
            ComponentRegistry components = scopeHolder.components;
            JavaClassMapping classId = TypeMapper.toJavaClass(moduleDescriptor);
            Intrinsics.checkNotNull(classId);
            JavaClassMapping classId2 = classId.withKey(key2);
            JpegEndFinder jpegEndFinder = components.classLoaderHolder;
            jpegEndFinder.getClass();
            // Builds the binary class name by joining nested segments with '$' instead of '.', so
            // Outer.Inner becomes Outer$Inner. The package name and a dot go in front unless the
            // package is the root.
            String packageFqName = StringUtils.replaceChars(classId2.classId.unsafe.fqName, '.', '$');
            FqName packageFqName2 = classId2.packageFqName;
            if (!packageFqName2.unsafe.isRoot()) {
                packageFqName = packageFqName2.unsafe.fqName + "." + packageFqName;
            }
            // A null from the loader means the class is absent, so the method returns null instead
            // of throwing.
            Class<?> loadClassOrNull = ViewUtils.loadClassOrNull((ClassLoader) jpegEndFinder.payload, packageFqName);
            if (loadClassOrNull != null) {
                binaryClassResolver = new ClassContext(this.scopeHolder, this.resolverContext.moduleDescriptor, new ClassHolder(loadClassOrNull), null);
            } else {
                binaryClassResolver = null;
            }
            if (binaryClassResolver != null) {
                this.scopeHolder.components.resolverCache.getClass();
            }
            return binaryClassResolver;
        } else if (this.resolverContext.generatedNames.invoke().contains(key2)) {
            ReportCollector errorReporter = ErrorReporter.create();
            this.scopeHolder.components.registrar.register(moduleDescriptor, key2, errorReporter, this.scopeHolder);
            // The registrar reports its generated classes into errorReporter, and collect turns
            // them into the set that is checked below.
            IndexedList set = ErrorReporter.collect(errorReporter);
            int size = set.getSize();
            // Zero generated classes resolve to null, one is returned as it is, and two or more
            // throw because a name must map to a single class.
            if (size == 0) {
                binaryClassResolver = null;
            } else if (size == 1) {
                binaryClassResolver = (FunctionDescriptor) CollectionUtils2.single(set);
            } else {
                throw new IllegalStateException(("Multiple classes with same name are generated: " + set).toString());
            }
            return binaryClassResolver;
        } else {
            TextLayoutHolder2 findResourceFile = this.resolverContext.providedValues.invoke().get(key2);
            if (findResourceFile == null) {
                return null;
            }
            StorageManager storageManager = scopeHolder.components.moduleName;
            CapturingSupplier supplier = new CapturingSupplier(2, this.resolverContext);
            storageManager.getClass();
            // The name set handed to the new descriptor is wrapped in a StorageManager.LazyValue
            // over the supplier instead of being computed here.
            StorageManager.LazyValue<Set<Key2>> lazyNames = new StorageManager.LazyValue<>(storageManager, supplier, 0);
            return SourceResolver.createDescriptor(scopeHolder.components.moduleName, this.resolverContext.moduleDescriptor, key2, lazyNames, ViewHelpers.createContext(this.scopeHolder, findResourceFile), this.scopeHolder.components.javaElements.wrap(findResourceFile));
        }
    }
}
