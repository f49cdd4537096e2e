/*
 * Holds update availability data and picks the PendingIntent for a requested update type. Type 0
 * maps to the flexible intent and type 1 to the immediate one; any other type, or a missing
 * intent, gives null. isUpdateTypeAllowed is true only when such an intent exists.
 */
package unnamed;

import android.app.PendingIntent;

import java.util.HashMap;

public final class UpdateInfo {
    public final PendingIntent flexibleUpdateIntent;
    public final PendingIntent immediateUpdateIntent;
    public boolean assetPackDeletionAllowed = false;
    public final Integer clientVersionStalenessDays;
    public final int updateStatus;
    public final int updateAvailability;
    public final int availableVersionCode;

    /**
     * Only the first three ints, the staleness value and the first two intents are kept. The first
     * intent is stored as immediate and the second as flexible; the two longs, the other intents
     * and the map are dropped.
     */
    public UpdateInfo(int i, int i2, int i3, Integer num, long j, long j2, PendingIntent pendingIntent, PendingIntent pendingIntent2, PendingIntent pendingIntent3, PendingIntent pendingIntent4, HashMap map) {
        this.availableVersionCode = i;
        this.updateStatus = i2;
        this.updateAvailability = i3;
        this.clientVersionStalenessDays = num;
        this.immediateUpdateIntent = pendingIntent;
        this.flexibleUpdateIntent = pendingIntent2;
    }

    public final boolean isUpdateTypeAllowed(int i) {
        // Bit 0 marks the update type as set, bit 1 the asset pack deletion flag.
        byte b = (byte) ((byte) (0 | 1) | 2);
        // b is (0|1)|2 = 3 here, so this branch is not taken.
        if (b != 3) {
            StringBuilder sb = new StringBuilder();
            if ((b & 1) == 0) {
                sb.append(" appUpdateType");
            }
            if ((b & 2) == 0) {
                sb.append(" allowAssetPackDeletion");
            }
            // The message lists the name of each bit that is missing from b.
            throw new IllegalStateException("Missing required properties:" + sb.toString());
        }
        return getIntentForOptions(new UpdateOptions(i)) != null;
    }

    public final PendingIntent getIntentForOptions(UpdateOptions appUpdateOptions) {
        int updateType = appUpdateOptions.updateType;
        // For example, type 0 with no flexible intent returns null and does not fall back to the
        // immediate intent.
        if (updateType == 0) {
            if (this.flexibleUpdateIntent != null) {
                return this.flexibleUpdateIntent;
            }
        } else if (updateType == 1 && this.immediateUpdateIntent != null) {
            return this.immediateUpdateIntent;
        }
        return null;
    }
}
