/*
 * Fluent builder whose chain ends in build, producing a SampleConsumer.
 */
package unnamed;

import java.util.List;

public interface ChainBuilder {
    ChainBuilder reset();

    ChainBuilder withLabel(String label);

    /**
     * This default ignores the values and returns this.
     */
    default ChainBuilder withValues(List<Double> values) {
        return this;
    }

    SampleConsumer build();
}
