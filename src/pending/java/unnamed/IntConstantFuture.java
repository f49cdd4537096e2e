/*
 * A FutureBase built around a fixed int value; MINUS_THREE is a shared instance for -3.
 */
package unnamed;

public final class IntConstantFuture extends FutureBase {
   public static final IntConstantFuture MINUS_THREE = new IntConstantFuture(-3);

   public IntConstantFuture(int value) {
      super(value);
   }
}
