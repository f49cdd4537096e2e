/*
 * Immutable value of four camera settings. equals accepts any CameraSettingsBase and compares it
 * through its getters. hashCode combines the same four values by XOR and multiplication by
 * 1000003, so objects that are equal hash alike. toString prints them in constructor order.
 */
package unnamed;

public final class FeatureSettings extends CameraConfigurator.CameraSettingsBase {
    public final int cameraMode;
    public final boolean hdrEnabled;
    public final boolean previewStabilizationOn;
    public final int requiredMaxBitDepth;

    /**
     * The constructor takes cameraMode, requiredMaxBitDepth, previewStabilizationOn, hdrEnabled.
     * Both pairs share a type, so swapping either pair compiles without error and silently changes
     * the meaning.
     */
    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean hdrEnabled) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.hdrEnabled = hdrEnabled;
    }

    @Override
    public final int getCameraMode() {
        return this.cameraMode;
    }

    @Override
    public final int getRequiredMaxBitDepth() {
        return this.requiredMaxBitDepth;
    }

    @Override
    public final boolean getHdrEnabled() {
        return this.hdrEnabled;
    }

    @Override
    public final boolean getPreviewStabilizationOn() {
        return this.previewStabilizationOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Checks against the CameraSettingsBase supertype, so a different subclass holding the
        // same four values compares equal from this side.
        if (!(obj instanceof CameraConfigurator.CameraSettingsBase)) {
            return false;
        }
        CameraConfigurator.CameraSettingsBase cameraSettingsBase = (CameraConfigurator.CameraSettingsBase) obj;
        return this.cameraMode == cameraSettingsBase.getCameraMode() && this.requiredMaxBitDepth == cameraSettingsBase.getRequiredMaxBitDepth() && this.previewStabilizationOn == cameraSettingsBase.getPreviewStabilizationOn() && this.hdrEnabled == cameraSettingsBase.getHdrEnabled();
    }

    @Override
    public final int hashCode() {
        // Booleans map to 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        // For example, with stabilization and HDR off, the last two steps XOR in 1237 twice around
        // one multiplication by 1000003. Int overflow wraps.
        return ((((((this.cameraMode ^ 1000003) * 1000003) ^ this.requiredMaxBitDepth) * 1000003) ^ (this.previewStabilizationOn ? 1231 : 1237)) * 1000003) ^ (this.hdrEnabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        // appendAndClose appends hdrEnabled and the closing brace, and its result is the returned
        // text.
        return BooleanAppendHelper.appendAndClose(new StringBuilder("FeatureSettings{cameraMode=").append(this.cameraMode).append(", requiredMaxBitDepth=").append(this.requiredMaxBitDepth).append(", previewStabilizationOn=").append(this.previewStabilizationOn).append(""), this.hdrEnabled, "}");
    }
}
