/*
 * Immutable value carrying a status, a text parcel, line box parcels and a cold-call flag, exposed
 * through StreamConfig's getters, with equals, hashCode and toString based on all four.
 */
package unnamed;

public final class VkpResultsValue extends StreamConfig {
    public final VkpStatus status;
    public final ParcelableStringList textParcel;
    public final LineBoxParcelList lineBoxParcels;
    public final boolean fromColdCall;

    public VkpResultsValue(VkpStatus status, ParcelableStringList textParcel, LineBoxParcelList lineBoxParcels, boolean fromColdCall) {
        this.status = status;
        this.textParcel = textParcel;

        // Only lineBoxParcels is null-checked here, and a null value fails construction with a
        // message naming it.
        if (lineBoxParcels == null) {
            throw new NullPointerException("Null lineBoxParcels");
        } else {
            this.lineBoxParcels = lineBoxParcels;
            this.fromColdCall = fromColdCall;
        }
    }

    /**
     * Getters map fields to StreamConfig names: getOptions returns lineBoxParcels, isEnabled
     * returns fromColdCall, and getSource returns status.
     */
    @Override
    public final ImmutableList4 getOptions() {
        return this.lineBoxParcels;
    }

    @Override
    public final ParcelableStringList getTextParcel() {
        return this.textParcel;
    }

    @Override
    public final boolean isEnabled() {
        return this.fromColdCall;
    }

    @Override
    public final ResultStatus getSource() {
        return this.status;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else {
            // Compares through the other object's getters, so any StreamConfig with equal values
            // counts as equal, not only another VkpResultsValue.
            if (object instanceof StreamConfig) {
                StreamConfig streamConfig = (StreamConfig) object;
                ResultStatus ownStatus = this.status;
                ResultStatus source = streamConfig.getSource();

                if (ownStatus.equals(source) && this.textParcel.equals(streamConfig.getTextParcel()) && this.lineBoxParcels.equals(streamConfig.getOptions()) && this.fromColdCall == streamConfig.isEnabled()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Folds each field in with XOR and the multiplier 1000003, using 1231 or 1237 for the flag
        // as Boolean.hashCode does.
        return ((((((1000003 ^ this.status.hashCode()) * 1000003) ^ this.textParcel.hashCode()) * 1000003) ^ this.lineBoxParcels.hashCode()) * 1000003) ^ (this.fromColdCall ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        String statusText = this.status.toString();
        String textParcelText = this.textParcel.toString();
        String lineBoxText = this.lineBoxParcels.toString();
        return "VkpResults{status=" + statusText + ", textParcel=" + textParcelText + ", lineBoxParcels=" + lineBoxText + ", fromColdCall=" + this.fromColdCall + "}";
    }
}
