/*
 * Declares a message, an integer error code and a transient flag for subclasses to supply.
 */
package unnamed;

public abstract class Token2 {

  public abstract String message();

  public abstract int errorCode();

  public abstract boolean isTransient();
}
