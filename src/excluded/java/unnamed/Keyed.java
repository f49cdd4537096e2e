/*
 * Exposes a descriptor and a string key; neither accessor uses T.
 */
package unnamed;

public interface Keyed<T>
{
    Descriptor getDescriptor();

    String getKey();
}
