/*
 * Resolves a class lookup request within a package scope to a class descriptor, returning null
 * when nothing fits. It first looks for a compiled Kotlin class: through the request's javaClass
 * fragment when one is given, otherwise by a class id made from the package name and the requested
 * name. A CLASS-kind header is deserialized into a descriptor, and other header kinds give null.
 * If nothing is found or deserialization fails, it loads the plain class by its binary name and
 * builds a Java class descriptor when that class sits directly in the scope's package.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class ClassResolver2 implements Fn1 {
   public final PackageScope request;
   public final ScopeHolder context;

   public ClassResolver2(PackageScope request, ScopeHolder context) {
      this.request = request;
      this.context = context;
   }

   @Override
   public final Object invoke(Object element) {
      ClassDescriptorNode resolved = null;
      PackageScope.Request lookup = (PackageScope.Request)element;
      NullChecks.checkNotNullParameter(lookup, "request");
      PackageScope scope = this.request;
      // The class id pairs the scope package's fully qualified name with the requested short name,
      // for example package a.b and name C giving a.b.C.
      JavaClassMapping classId = new JavaClassMapping(scope.packageNode.fqName, lookup.name);
      ScopeHolder holder = this.context;
      JavaComponents components = holder.components;
      KPackage packageFragment = lookup.javaClass;
      ClassLookup.Outcome.Hit result;
      // With a fragment present, its fully qualified name text is loaded through the finder's
      // class loader. A null at any step of that chain leaves result null instead of throwing.
      if (packageFragment != null) {
         MetadataLevel jvmMetadataVersion = scope.metadataVersion();
         KotlinMetadataFinder finder = components.classFinder;
         finder.getClass();
         NullChecks.checkNotNullParameter(packageFragment, "javaClass");
         NullChecks.checkNotNullParameter(jvmMetadataVersion, "jvmMetadataVersion");
         QualifiedName fqName = packageFragment.fqName();
         if (fqName != null) {
            String facadeClassName = fqName.path.text;
            if (facadeClassName != null) {
               Class loadedClass = ClassLoading.loadOrNull(finder.classLoader, facadeClassName);
               if (loadedClass != null) {
                  LoadedKotlinClass loadedKotlinClass = LoadedKotlinClass.Factory.create(loadedClass);
                  if (loadedKotlinClass != null) {
                     result = new ClassLookup.Outcome.Hit(loadedKotlinClass);
                  } else {
                     result = null;
                  }
               } else {
                  result = null;
               }
            } else {
               result = null;
            }
         } else {
            result = null;
         }
      } else {
         MetadataLevel jvmMetadataVersion = scope.metadataVersion();
         result = components.classFinder.findKotlinClass(classId, jvmMetadataVersion);
      }

      LoadedKotlinClass kotlinClass;
      if (result != null) {
         kotlinClass = result.kotlinClass;
      } else {
         kotlinClass = null;
      }

      JavaClassMapping foundId;
      if (kotlinClass != null) {
         foundId = ClassIdMapper.classIdOf(kotlinClass.klass);
      } else {
         foundId = null;
      }

      // Only a missing id, or an id that is neither nested nor local, goes on; a nested or local
      // class id returns null straight away.
      if (foundId == null || !foundId.isNested() && !foundId.isLocal) {
         PackageScope.Lookup lookupResult;
         if (kotlinClass == null) {
            lookupResult = PackageScope.Lookup.Missing.INSTANCE;
         } else if (kotlinClass.header.kind == HeaderInfo.Kind.CLASS) {
            BinaryClassReader reader = scope.scopeContext.components.deserializer;
            reader.getClass();
            ClassDataBundle classData = reader.readClassData(kotlinClass);
            ClassDescriptorNode descriptor;
            if (classData == null) {
               descriptor = null;
            } else {
               DeserializerComponents deserializerComponents = reader.components();
               JavaClassMapping kotlinClassId = ClassIdMapper.classIdOf(kotlinClass.klass);
               descriptor = deserializerComponents.classDeserializer.deserializeClass(kotlinClassId, classData);
            }

            if (descriptor != null) {
               lookupResult = new PackageScope.Lookup.Resolved(descriptor);
            } else {
               lookupResult = PackageScope.Lookup.Missing.INSTANCE;
            }
         } else {
            // Any other header kind is marked Synthetic, which skips both the descriptor and the
            // Java fallback, so null is returned.
            lookupResult = PackageScope.Lookup.Synthetic.INSTANCE;
         }

         if (lookupResult instanceof PackageScope.Lookup.Resolved) {
            resolved = ((PackageScope.Lookup.Resolved)lookupResult).descriptor;
         } else if (!(lookupResult instanceof PackageScope.Lookup.Synthetic)) {
            if (!(lookupResult instanceof PackageScope.Lookup.Missing)) {
               // Guards the three-way match: a lookup value of any other kind is an error rather
               // than a silent null.
               throw new NoWhenBranchMatchedException();
            }

            // The fallback loads a class by name only when the request had no fragment. Dots in
            // the relative name become '$', so package a.b with Outer.Inner loads
            // "a.b.Outer$Inner", and a root package loads just "Outer$Inner".
            if (packageFragment == null) {
               ClassResolver classResolver = components.classResolver;
               classResolver.getClass();
               String relativeName = StringUtils.replace(classId.relativeName.path.text, '.', '$');
               QualifiedName packageName = classId.packageName;
               String binaryClassName = !packageName.path.isRoot() ? packageName.path.text + "." + relativeName : relativeName;
               Class loadedClass = ClassLoading.loadOrNull((ClassLoader)classResolver.classLoader, binaryClassName);
               if (loadedClass != null) {
                  packageFragment = new LoadedKPackage(loadedClass);
               } else {
                  packageFragment = null;
               }
            }

            QualifiedName classFqName;
            if (packageFragment != null) {
               classFqName = packageFragment.fqName();
            } else {
               classFqName = null;
            }

            // A class whose name is root or whose parent package differs from the scope's package
            // is rejected, so resolved stays null.
            if (classFqName != null && !classFqName.path.isRoot()) {
               QualifiedName parentName = classFqName.parent();
               PackageNode packageNode = scope.packageNode;
               if (parentName.equals(packageNode.fqName)) {
                  JavaClassDescriptorNode javaDescriptor = new JavaClassDescriptorNode(holder, packageNode, packageFragment, null);
                  components.resolverCache.getClass();
                  resolved = javaDescriptor;
               }
            }
         }
      }

      return resolved;
   }
}
