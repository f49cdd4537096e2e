/*
 * Mutable box for one int, zero unless given to the constructor.
 */
package unnamed;

public final class IntHolder2 {
   public int value;

   public IntHolder2() {
   }

   public IntHolder2(int value) {
      this.value = value;
   }
}
