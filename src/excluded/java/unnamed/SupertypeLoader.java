/*
 * Builds the supertype list of a class as m71 entries, each pairing a supertype with an n61
 * provider bound to the descriptor and the resolver. Unless the class passes either y81 check, a
 * fallback entry built from kb0 is appended when the list is empty or holds only interfaces and
 * annotation classes. The list goes through k24.a before it is returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SupertypeLoader implements uE0 {
   public final u61.cON descriptor;
   public final u61 resolver;

   public SupertypeLoader(u61.cON data, u61 classImpl) {
      this.descriptor = data;
      this.resolver = classImpl;
   }

   @Override
   public final Object invoke() {
      u61.cON data = this.descriptor;
      Collection<L81> supertypes = data.C().c().Code();
      H01.L(supertypes, "getSupertypes(...)");
      int size = supertypes.size();
      // Sized to the supertype count because the loop below adds exactly one entry per supertype.
      ArrayList list = new ArrayList<>(size);

      for(L81 supertype : supertypes) {
         Object companion = m71.a;
         H01.Code(supertype);
         u61 classImpl = this.resolver;
         n61 javaTypeProvider = new n61(supertype, data, classImpl);
         list.add(new m71(supertype, javaTypeProvider));
      }

      BM classDescriptor = data.C();
      Tv1 builtIns = y81.F;
      if(!y81.Code(classDescriptor, Jy2.cON.C) && !y81.Code(classDescriptor, Jy2.cON.Code)) {
         allInterfaces: {
            if(!list.isEmpty()) {
               Iterator iterator = list.iterator();

               NM kind;
               // Stops at the first kind other than INTERFACE or ANNOTATION_CLASS and returns at
               // once, so no fallback is added; an empty list skips this scan entirely.
               do {
                  if(!iterator.hasNext()) {
                     break allInterfaces;
                  }

                  kind = gb0.Z(((m71)iterator.next()).C).B();
                  H01.L(kind, "getKind(...)");
               } while(kind == NM.INTERFACE || kind == NM.ANNOTATION_CLASS);

               return k24.a(list);
            }
         }

         // Every supertype is an interface or annotation class, so a fallback supertype is appended
         Object fallbackCompanion = m71.a;
         ls2 fallbackType = kb0.F(data.C()).F();
         WP fallbackProvider = WP.F;
         list.add(new m71(fallbackType, fallbackProvider));
      }

      return k24.a(list);
   }
}
