package unnamed;

import java.io.Serializable;

/**
 * Shared singleton logger reporting the fixed name "NOP", which is also included in its toString
 * output.
 */
public final class NopLogger implements Logger, Serializable {
   public static final NopLogger INSTANCE = new NopLogger();

   public String getName() {
      return "NOP";
   }

   public String toString() {
      return this.getClass().getName() + "(NOP)";
   }
}
