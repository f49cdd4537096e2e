/*
 * Reports whether package com.android.vending has versionCode of at least 80837300, using the
 * MeasurementService taken from the LoadCallback at construction. A null PackageManagerWrapper or
 * any exception logs a warning and yields false.
 */
package unnamed;

public final class PlayStoreVersionChecker {

    public final MeasurementService client;

    public PlayStoreVersionChecker(LoadCallback loadCallback) {
        this.client = loadCallback.service;
    }

    public final boolean isPlayStoreCompatible() {
        MeasurementService game = this.client;
        try {
            PackageManagerWrapper Packageimfo = PackageManagerWrappers.from(game.context);
            if (Packageimfo != null) {
                return Packageimfo.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
            }

            ServiceLogger log = game.logger;
            // ensureInitialized is called on the logger before it is used in both failure paths.
            MeasurementService.ensureInitialized(log);
            log.warningLog.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
            return false;
        } catch (Exception e) {
            ServiceLogger log = game.logger;
            MeasurementService.ensureInitialized(log);
            log.warningLog.logWithArg(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
