/*
 * Runnable that acts only when stopForStartId accepts its startId. It then logs the finished
 * upload and the completion, and releases the intent through completeWakefulIntent. If
 * stopForStartId returns false, nothing is logged or released.
 */
package unnamed;

import android.content.Intent;

public final class WakefulIntentCompletion implements Runnable {
    public AppMeasurement measurement;
    public ServiceHolder service;
    public int startId;
    public Intent intent;

    @Override
    public void run() {
        ServiceHolder wakefulServiceIntentProcessor = service;
        AppService appService = (AppService) wakefulServiceIntentProcessor.appService;
        int startId = this.startId;

        if (appService.stopForStartId(startId)) {
            measurement.logger.log(startId, "Local AppMeasurementService processed last upload request. StartId");
            wakefulServiceIntentProcessor.getMeasurement().logger.info("Completed wakeful intent.");
            appService.completeWakefulIntent(intent);
        }
    }
}
