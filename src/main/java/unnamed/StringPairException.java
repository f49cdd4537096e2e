/*
 * Pairs a key string with a value string through KeyValueBase.
 */
package unnamed;

final public class StringPairException extends KeyValueBase {
   public StringPairException(String key, String value) {
      super(key, value);
   }
}
