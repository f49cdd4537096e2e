/*
 * Single-argument function, shared as INSTANCE with arity 1, that returns the value field of its
 * ValueHolder argument.
 */
package unnamed;

public final class ValueSelector extends ArityLambda implements Fn1 {
   public static final ValueSelector INSTANCE = new ValueSelector(1);

   @Override
   public final Object invoke(Object arg) {
      return ((ValueHolder)arg).value;
   }

   public ValueSelector(int arity) {
      super(arity);
   }
}
