/*
 * Extends ProviderBase with one getter returning a primitive long value.
 */
package unnamed;

public interface ValueProvider extends ProviderBase {

    long getValue();
}
