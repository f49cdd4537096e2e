/*
 * Contract for messages that report initialization and expose their type's default instance.
 */
package unnamed;

public interface MessageOrBuilder {
  boolean isInitialized();

  GeneratedMessage getDefaultInstanceForType();
}
