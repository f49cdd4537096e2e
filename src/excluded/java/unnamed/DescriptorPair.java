/*
 * Pairs a CacheConfig2 descriptor with a TaskResultBase result; the constructor sets both and they
 * cannot be reassigned.
 */
package unnamed;

public final class DescriptorPair {
    public final CacheConfig2 descriptor;
    public final TaskResultBase result;

    public DescriptorPair(CacheConfig2 metricDescriptor, TaskResultBase point2) {
        this.descriptor = metricDescriptor;
        this.result = point2;
    }
}
