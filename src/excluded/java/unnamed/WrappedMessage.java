/*
 * Passes its int and message arguments unchanged to the ProtoFieldInfo2 constructor.
 */
package unnamed;

public final class WrappedMessage extends ProtoFieldInfo2 {
  
  public WrappedMessage(int abbreviatedName, GeneratedMessage message) {
    super(abbreviatedName, message);
  }
}
