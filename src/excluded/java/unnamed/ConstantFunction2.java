/*
 * Function that ignores its argument and returns the stored long, boxed anew on each call.
 */
package unnamed;

public final class ConstantFunction2 implements UnaryFunction {

   public final long value;

   public ConstantFunction2(long value) {
      this.value = value;
   }

   @Override
   public final Object invoke(Object it) {
      return this.value;
   }
}
