/*
 * An immutable value holding three strings and a flag that implements TextRecognizerConfig. Its
 * getters, equals and hashCode all work on the same four values, so two configs with equal values
 * act as one map key or set member.
 */
package unnamed;

public final class TextRecognizerOptions extends TextRecognizerConfig {
    public final String configLabel;
    public final String modelDir;
    public final String languageHint;
    public final boolean enableLowLatencyInBackground;

    /**
     * None of the strings should be null, because equals, hashCode and toString dereference all
     * three.
     */
    public TextRecognizerOptions(String configLabel, String modelDir, String languageHint, boolean enableLowLatencyInBackground) {
        this.configLabel = configLabel;
        this.modelDir = modelDir;
        this.languageHint = languageHint;
        this.enableLowLatencyInBackground = enableLowLatencyInBackground;
    }

    @Override // unnamed.TextRecognizerConfig
    public final String getLanguageHint() {
        return this.languageHint;
    }

    @Override // unnamed.TextRecognizerConfig
    public final String getConfigLabel() {
        return this.configLabel;
    }

    @Override // unnamed.TextRecognizerConfig
    public final boolean isEnableLowLatencyInBackground() {
        return this.enableLowLatencyInBackground;
    }

    @Override // unnamed.TextRecognizerConfig
    public final String getModelDir() {
        return this.modelDir;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The comparison runs through the interface getters, so this value can equal another
        // TextRecognizerConfig implementation with the same four values.
        if (!(obj instanceof TextRecognizerConfig)) {
            return false;
        }
        TextRecognizerConfig other = (TextRecognizerConfig) obj;
        if (this.configLabel.equals(other.getConfigLabel()) && this.modelDir.equals(other.getModelDir()) && this.languageHint.equals(other.getLanguageHint()) && this.enableLowLatencyInBackground == other.isEnableLowLatencyInBackground()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.configLabel.hashCode();
        // Each field's hash is XORed into a running value that is multiplied by 1000003 between
        // steps. The flag adds 1231 when true and 1237 when false, the same numbers
        // Boolean.hashCode uses.
        return ((((((hashCode ^ 1000003) * 1000003) ^ this.modelDir.hashCode()) * 1000003) ^ this.languageHint.hashCode()) * 1000003) ^ (true != this.enableLowLatencyInBackground ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("VkpTextRecognizerOptions{configLabel=");
        sb.append(this.configLabel);
        sb.append(", modelDir=");
        sb.append(this.modelDir);
        sb.append(", languageHint=");
        sb.append(this.languageHint);
        sb.append(", enableLowLatencyInBackground=");
        // BuilderUtils.appendTail receives the flag and the closing brace and produces the final
        // string.
        return BuilderUtils.appendTail(sb, this.enableLowLatencyInBackground, "}");
    }
}
