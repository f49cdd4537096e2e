/*
 * Zero-argument producer whose result depends on type. Type 0 lists the short names of the
 * top-level class ids in a package index store, skipping ignored builtins. Type 1 builds a member
 * scope for a resolver state, and type 2 joins declared and inherited members. Any other type
 * wraps a reflected class in its Data holder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import kotlin.reflect.KProperty;

public final class LazyValueFactory implements Fn0 {

    public final int type;
    public final Object source;

    public LazyValueFactory(int type, Object receiver) {
      this.type = type;
      this.source = receiver;
   }

   @Override
   public final Object invoke() {
       switch (this.type) {
           case 0: {
               Iterable keySet = ((LinkedHashMap) ((PackageIndex) source).store.entries).keySet();
               ArrayList destination = new ArrayList<>();

               for (Object element : keySet) {
                   JavaClassMapping id = (JavaClassMapping) element;
                   // Keeps only ids that are not nested and not in the builtin ignore set; the
                   // names keep the key order of the LinkedHashMap.
                   if (!id.isNested() && !BuiltinClassIds.ignored.contains(id)) {
                       destination.add(element);
                   }
               }

               ArrayList names = new ArrayList<>(ListUtils2.sizeOrDefault(destination, 10));

               for (JavaClassMapping item : (ArrayList<JavaClassMapping>) destination) {
                   names.add(item.shortClassName());
               }

               return names;
           }
           case 1:
               return new MemberScopes.ForState((ResolverState) this.source);
           case 2: {
               MemberModel.Data data = (MemberModel.Data) this.source;
               data.getClass();
               KProperty<Object>[] refs = MemberModel.Data.PROPERTIES;
               KProperty<Object> declaredRef = refs[13];
               // Both member sets must be non-null; a null from either invoke makes
               // checkNotNullExpressionValue throw.
               Object declared = data.declaredMembers.invoke();
               NullChecks.checkNotNullExpressionValue(declared, "getValue(...)");
               Collection declaredMembers = (Collection) declared;
               KProperty<Object> inheritedRef = refs[14];
               Object inherited = data.inheritedMembers.invoke();
               NullChecks.checkNotNullExpressionValue(inherited, "getValue(...)");
               // Passes the declared members first, then the inherited ones, to
               // CollectionUtils.plus.
               return CollectionUtils.plus(declaredMembers, (Collection) inherited);
           }
           default:
               return new ReflectedClass.Data<>((ReflectedClass) this.source);
       }
   }
}
