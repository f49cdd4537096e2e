package unnamed;

import android.app.job.JobInfo;

public final class JobTraceTags {

    /**
     * Sets the trace tag on the given job builder.
     *
     * @param builder  the builder to apply the trace tag to
     * @param traceTag the trace tag value
     */
    public static void applyTraceTag(JobInfo.Builder builder, String traceTag) {
        // The tag is passed through unchanged; no null or length check happens here.
        builder.setTraceTag(traceTag);
    }
}
