/*
 * Wraps a Java Class as a ClassProvider; equality and hash code follow the wrapped class, so two
 * wrappers of one class are equal.
 */
package unnamed

public class ClassReference(
  val jClass: Class<*>,
) : ClassProvider {
  override fun getJavaClass(): Class<*> = jClass

  override fun equals(other: Any?): Boolean {
    return other is ClassReference && jClass == other.jClass
  }

  override fun hashCode(): Int {
    return jClass.hashCode()
  }

  override fun toString() = "$jClass (Kotlin reflection is not available)"
}
