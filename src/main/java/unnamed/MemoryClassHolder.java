/*
 * Keeps the libcore.io.Memory Class object in a shared static field.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {
  public static final Class<?> memoryClass = Memory.class;
}
