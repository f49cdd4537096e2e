/*
 * Handles the move of the app to the background, reading everything from the owner transition,
 * which must be set before run is called. It logs the event, sets a stored background flag and the
 * tracker's inBackground field. Unless the config is disabled, it records the session with the
 * transition's elapsed time and cancels the timer's pending task. A flag picks which of those two
 * steps runs first. It then logs the transition timestamp and, when the upload flag is on, builds
 * a request and submits it as a ClientTask.
 */
package unnamed;

public final class BackgroundTask2 implements Runnable {
   public BackgroundTransition owner;

   @Override
   public final void run() {
      BackgroundTransition transition = owner;
      ServiceRef ref = transition.tracker;
      ((SessionTracker)ref.service).ensureReady();
      SessionTracker tracker = (SessionTracker)ref.service;
      tracker.log().notice.write("Application going to the background");
      tracker.prefs().backgroundFlag.set(true);
      tracker.ensureReady();
      tracker.inBackground = true;
      MeasurementService service = (MeasurementService)tracker.host;
      if (!service.config.isDisabled()) {
         // The flag decides whether the session is recorded before or after the pending task is cancelled.
         boolean recordFirst = service.config.isFlagEnabled(null, Flags.BACKGROUND_ORDER);
         long elapsed = transition.elapsedTime;
         SessionTimer timer = tracker.sessionTimer;
         if (recordFirst) {
            timer.record(false, false, elapsed);
            ((ScheduledTask)timer.pendingTask).cancel();
         } else {
            ((ScheduledTask)timer.pendingTask).cancel();
            timer.record(false, false, elapsed);
         }
      }
      EventLog log = tracker.log();
      Long timestamp = transition.timestampMillis;
      log.debug.writeValue(timestamp, "Application backgrounded at: timestamp_millis");
      FeatureConfig config = service.config;
      FlagDef<Boolean> uploadFlag = Flags.BACKGROUND_UPLOAD;
      // The upload flag must be enabled in both the tracker's config and the connector host's
      // config before anything is sent.
      if (config.isFlagEnabled(null, uploadFlag)) {
         ServiceConnector connector = tracker.connector();
         connector.ensureReady();
         connector.ensureInitialized();
         MeasurementService connectorService = (MeasurementService)connector.host;
         if (connectorService.config.isFlagEnabled(null, uploadFlag)) {
            RemoteClient client = ClientLookup.clientOf(connectorService);
            // A request is built and submitted when the client is not remote, or when its reported
            // version code is at least 242600; a remote client below that sends nothing.
            if (!client.isRemote() || client.utils().versionCode() >= 242600) {
               RemoteClient requestClient = ClientLookup.clientOf(connectorService);
               RequestInfo request = requestClient.buildRequest(true);
               requestClient.submit(new ClientTask(requestClient, 2, request));
            }
         }
      }
   }
}
