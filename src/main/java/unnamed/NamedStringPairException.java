/*
 * A final subclass of KeyValueBase that passes its key and value strings straight to the
 * superclass constructor and adds nothing else.
 */
package unnamed;

public final class NamedStringPairException extends KeyValueBase {
  public NamedStringPairException(String key, String value) {
    super(key, value);
  }
}
