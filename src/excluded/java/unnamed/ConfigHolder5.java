/*
 * Casts the helper's mPayload to PayloadConfig once; any other payload type throws
 * ClassCastException.
 */
package unnamed;

public final class ConfigHolder5 {

    public final PayloadConfig config;

    public ConfigHolder5(BrowserSwitchHelper browserSwitchHelper) {
        this.config = (PayloadConfig) browserSwitchHelper.mPayload;
    }
}
