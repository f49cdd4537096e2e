/*
 * Runs on-device text detection through a TextModel and reports each attempt. detect times the
 * model call while holding the instance lock, then logEvent sends an event to the EventLogger,
 * hands an encoded record to a main-thread executor and may send telemetry through DetectorStats.
 * The static useFirstRun flag stays true until the first successful detection in the process. It
 * is copied into every logged record, so records up to and including that first success carry
 * true.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.mlkit.common.MlKitException;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public final class TextDetectorExecutor extends AbstractTypedAdapter<DetectionResult, ImageInput> {
    public static final TaskScheduler DIFF_CALLBACK = new TaskScheduler();
    public final EventLogger logger;
    public final TextModel model;
    public final DetectorStats stats;
    public final ChannelInfo options;
    public static boolean useFirstRun = true;

    public TextDetectorExecutor(EventLogger eventLogger, TextModel textModel, ChannelInfo channelInfo) {
        super(DIFF_CALLBACK);
        // Throws NullPointerException on a null channelInfo before any field is assigned.
        channelInfo.getClass();
        this.logger = eventLogger;
        this.model = textModel;
        Context context = AppContextHolder.getInstance().getContext();
        this.stats = new DetectorStats(context);
        this.options = channelInfo;
    }

    public final DetectionResult detect(TaskInput taskInput) throws MlKitException {
        ImageInput inputImage = (ImageInput) taskInput;
        DetectionResult process;
        // Holding the lock means this object runs one detection at a time, so the timings of two
        // calls on it never overlap.
        synchronized (this) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                process = this.model.process(inputImage);
                logEvent(ResultCode.NO_ERROR, elapsedRealtime, inputImage);
                useFirstRun = false;
            } catch (MlKitException e) {
                // An error code of 14 is logged as MODEL_NOT_DOWNLOADED and any other code as
                // UNKNOWN_ERROR. The exception is rethrown in both cases.
                logEvent((e.C == 14 ? ResultCode.MODEL_NOT_DOWNLOADED : ResultCode.UNKNOWN_ERROR), elapsedRealtime, inputImage);
                throw e;
            }
        }
        return process;
    }

    public final void logEvent(ResultCode resultCode, long j, ImageInput imageInput) {
        // Time since the start, e.g. a start at 1,000 ms and a current time of 1,250 ms give 250.
        long elapsedRealtime = SystemClock.elapsedRealtime() - j;
        TextDetectLogEventProvider eventProvider = new TextDetectLogEventProvider(this, elapsedRealtime, resultCode, imageInput);
        this.logger.log(eventProvider, EventCategory.ON_DEVICE_TEXT_DETECT);
        RequestBodyConverter requestBodyConverter = new RequestBodyConverter(0);
        requestBodyConverter.mediaType = resultCode;
        requestBodyConverter.serializer = useFirstRun;
        ConfigBuilder pi = new ConfigBuilder(2);
        this.options.getClass();
        pi.scriptType = ScriptTypes.toScriptType(1);
        requestBodyConverter.config = new KeyHolder(pi);
        Encoded encoded = new Encoded(requestBodyConverter);
        PhoneNumberValidator ln = new PhoneNumberValidator(this);
        MainThreadExecutor3 j2 = MainThreadExecutor3.INSTANCE;
        EventLogger eventLogger = this.logger;
        j2.execute(new EventDispatchTask(eventLogger, encoded, elapsedRealtime, ln));
        long currentTimeMillis = System.currentTimeMillis();
        // Subtracting the elapsed time from the wall-clock time gives the start of the detection
        // in epoch milliseconds.
        long j3 = currentTimeMillis - elapsedRealtime;
        DetectorStats detectorStats = this.stats;
        int count = this.options.getCount();
        int c = resultCode.code;
        synchronized (detectorStats) {
            long elapsedRealtime2 = SystemClock.elapsedRealtime();
            // Telemetry is sent only when no report time is recorded yet (-1) or when more than 30
            // minutes (1,800,000 ms) have passed since it. FailureSetter receives the time of this
            // attempt.
            if (detectorStats.lastReportTime.get() == -1 || elapsedRealtime2 - detectorStats.lastReportTime.get() > TimeUnit.MINUTES.toMillis(30L)) {
                detectorStats.client.sendTelemetryData(new ParcelableItems(0, Arrays.asList(new ModelInfoParcel(count, c, 0, j3, currentTimeMillis, null, null, 0, -1)))).L(new FailureSetter(detectorStats, elapsedRealtime2));
            }
        }
    }
}
