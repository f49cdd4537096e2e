/*
 * One function class backs four shared instances, and kind picks the conversion that invoke
 * applies to its argument. The argument is cast to the type that kind expects, so a wrong pairing
 * throws ClassCastException.
 */
package unnamed;

import java.util.Collection;

public final class LambdaDispatcher2 implements wE0 {
   public static final LambdaDispatcher2 CLASS_WRAPPER = new LambdaDispatcher2(0);
   public static final LambdaDispatcher2 COLLECTION = new LambdaDispatcher2(1);
   public static final LambdaDispatcher2 SIMPLE_TYPE = new LambdaDispatcher2(2);
   public static final LambdaDispatcher2 BOOLEAN_KIND = new LambdaDispatcher2(3);
   public final int kind;

   public LambdaDispatcher2(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      // Kind 0 wraps the given Class in a T61.
      case 0:
         Class type = (Class)value;
         CrossProcessLock lock = Hz.C;
         H01.F(type, "it");
         return new T61(type);
      case 1:
         // Kind 1 returns the scope's Z() result cast to a Collection.
         qo1 scope = (qo1)value;
         int index = gb1.j;
         H01.F(scope, "it");
         return (Collection)scope.Z();
      // Kind 2 keeps the class's simple name only when Tv1.e accepts it; otherwise invoke returns
      // null.
      case 2:
         String simpleName = ((Class)value).getSimpleName();
         boolean valid = Tv1.e(simpleName);
         Tv1 name = null;
         if(!valid) {
            simpleName = null;
         }

         return simpleName != null ? Tv1.d(simpleName) : name;
      // Kind 3, and any other value, returns builtIns.m(AX1.BOOLEAN).
      default:
         BuiltIns builtIns = (BuiltIns)value;
         ga2.cON rule = ga2.cON.Z;
         H01.F(builtIns, "<this>");
         return builtIns.m(AX1.BOOLEAN);
      }
   }
}
