/*
 * Immutable value holder for two listener delegates plus input and output format ints, exposed
 * through the InputConfigs.Config getters. equals, hashCode and toString are all derived from
 * these four values.
 */
package unnamed;

public final class InputEdgeConfig extends InputConfigs.Config {

    public final ListenerDelegate<InputConfigs.Edge> edge;
    public final ListenerDelegate<InputConfigs.Edge> postviewEdge;
    public final int inputFormat;
    public final int outputFormat;

    public InputEdgeConfig(ListenerDelegate<InputConfigs.Edge> delegate, ListenerDelegate<InputConfigs.Edge> delegate2, int i, int i2) {
        this.edge = delegate;
        this.postviewEdge = delegate2;
        this.inputFormat = i;
        this.outputFormat = i2;
    }

    @Override
    public final ListenerDelegate<InputConfigs.Edge> getEdge() {
        return this.edge;
    }

    @Override
    public final int getInputFormat() {
        return this.inputFormat;
    }

    @Override
    public final ListenerDelegate<InputConfigs.Edge> getPostviewEdge() {
        return this.postviewEdge;
    }

    @Override
    public final int getOutputFormat() {
        return this.outputFormat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any InputConfigs.Config, not just this class, and compares through its
        // getters, so another Config implementation holding the same four values counts as equal.
        if (!(obj instanceof InputConfigs.Config)) {
            return false;
        }
        InputConfigs.Config config = (InputConfigs.Config) obj;
        if (!this.edge.equals(config.getEdge()) || !this.postviewEdge.equals(config.getPostviewEdge()) || this.inputFormat != config.getInputFormat() || this.outputFormat != config.getOutputFormat()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the edge hash XOR 1000003, then for each later value multiplies by 1000003
        // and XORs that value in; int overflow wraps silently.
        return ((((((this.edge.hashCode() ^ 1000003) * 1000003) ^ this.postviewEdge.hashCode()) * 1000003) ^ this.inputFormat) * 1000003) ^ this.outputFormat;
    }

    @Override
    public final String toString() {
        // Produces In{edge=..., postviewEdge=..., inputFormat=..., outputFormat=...}, handing the
        // output format and the closing brace to Strings.appendValue to finish the text.
        StringBuilder sb = new StringBuilder("In{edge=");
        sb.append(this.edge);
        sb.append(", postviewEdge=");
        sb.append(this.postviewEdge);
        sb.append(", inputFormat=");
        sb.append(this.inputFormat);
        sb.append(", outputFormat=");
        return Strings.appendValue(sb, this.outputFormat, "}");
    }
}
