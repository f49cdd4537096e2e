/*
 * Abstract base implementing F34 whose only constructor hands null to ax3.
 */
package unnamed;

public abstract class BaseFrameworkNode extends ax3 implements F34 {
   public static final int ZERO = 0;

   protected BaseFrameworkNode() {
      super(null);
   }
}
