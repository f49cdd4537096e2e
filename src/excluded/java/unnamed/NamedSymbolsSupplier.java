/*
 * Each call builds a fresh array of count descriptors. Each descriptor is named by the prefix, a
 * dot and the matching source name, and none has children.
 */
package unnamed;

public final class NamedSymbolsSupplier implements uE0 {
    public final int count;
    public final String prefix;
    public final ObjectBuffer sourceNames;

    public NamedSymbolsSupplier(int i, String str, ObjectBuffer objectBuffer) {
        this.count = i;
        this.prefix = str;
        this.sourceNames = objectBuffer;
    }

    @Override
    public final Object invoke() {
        int i = this.count;
        Sm2[] descriptors = new Sm2[i];
        // Reads only the first count names, so count must not exceed the names array length. For
        // example, prefix "a" with names x and y gives "a.x" and "a.y".
        for (int i2 = 0; i2 < i; i2++) {
            descriptors[i2] = DescriptorFactory.buildDescriptor(this.prefix + '.' + this.sourceNames.names[i2], ActionState.ActionStateFourth.INSTANCE, new Sm2[0]);
        }
        return descriptors;
    }
}
