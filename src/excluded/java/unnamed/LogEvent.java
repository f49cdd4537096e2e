/*
 * A value holder for one logged event: two timestamps, an event code, compliance data, a source
 * extension as raw bytes or as a string, a time zone offset, network info and experiment ids. The
 * fields are read through ApiResponse2's accessors, whose names differ from the field names.
 * equals and hashCode cover all nine fields with null-safe checks, so any ApiResponse2 whose
 * accessors return matching values counts as equal. The nested Builder holds the same fields as
 * assignable, nullable slots.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends ApiResponse2 {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * The constructor keeps this array reference as given, so later writes to the array change
     * equals, hashCode and toString results.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] sourceExtension,
            String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo,
            ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    /**
     * The accessors map fields across names: getPayload gives networkConnectionInfo, getSource
     * complianceData and getState experimentIds.
     */
    @Override
    public final TokenPayload getPayload() {
        return this.networkConnectionInfo;
    }

    @Override
    public final ErrorSource getSource() {
        return this.complianceData;
    }

    @Override
    public final Integer getEventCode() {
        return this.eventCode;
    }

    @Override
    public final ByteArrayPair getState() {
        return this.experimentIds;
    }

    /**
     * The time accessors also map across names: getCreatedAtMillis returns eventUptimeMs,
     * getExpiresAtMillis eventTimeMs and getDurationMillis timezoneOffsetSeconds. equals relies on
     * the same mapping.
     */
    @Override
    public final long getCreatedAtMillis() {
        return this.eventUptimeMs;
    }

    @Override
    public final long getExpiresAtMillis() {
        return this.eventTimeMs;
    }

    /**
     * Returns the stored array itself, so callers share it with this object.
     */
    @Override
    public final byte[] getBytes() {
        return this.sourceExtension;
    }

    @Override
    public final String getToken() {
        return this.sourceExtensionJsonProto3;
    }

    @Override
    public final long getDurationMillis() {
        return this.timezoneOffsetSeconds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The check is against ApiResponse2 rather than LogEvent, so another implementation can be
        // equal if its accessors agree.
        if (obj instanceof ApiResponse2) {
            ApiResponse2 apiResponse2 = (ApiResponse2) obj;
            Integer num;
            ComplianceData complianceData;
            String str;
            NetworkConnectionInfo networkConnectionInfo;
            // Longs are compared with ==, and each nullable field equals the other only when both
            // are null or equals holds.
            if (this.eventTimeMs == apiResponse2.getExpiresAtMillis() && ((num = this.eventCode) != null ? num.equals(apiResponse2.getEventCode()) : apiResponse2.getEventCode() == null) && ((complianceData = this.complianceData) != null ? complianceData.equals(apiResponse2.getSource()) : apiResponse2.getSource() == null) && this.eventUptimeMs == apiResponse2.getCreatedAtMillis()) {
                // Byte arrays are compared by contents with Arrays.equals. For another LogEvent
                // the field is read directly instead of through getBytes.
                if (Arrays.equals(this.sourceExtension, apiResponse2 instanceof LogEvent ? ((LogEvent) apiResponse2).sourceExtension : apiResponse2.getBytes()) && ((str = this.sourceExtensionJsonProto3) != null ? str.equals(apiResponse2.getToken()) : apiResponse2.getToken() == null) && this.timezoneOffsetSeconds == apiResponse2.getDurationMillis() && ((networkConnectionInfo = this.networkConnectionInfo) != null ? networkConnectionInfo.equals(apiResponse2.getPayload()) : apiResponse2.getPayload() == null)) {
                    ExperimentIds experimentIds = this.experimentIds;
                    if (experimentIds == null) {
                        if (apiResponse2.getState() == null) {
                            return true;
                        }
                    } else if (experimentIds.equals(apiResponse2.getState())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long eventTime = this.eventTimeMs;
        // Each long is folded to an int as (int)(x ^ (x >>> 32)). For eventTimeMs = 2^32 + 5 the
        // shift gives 1, the xor gives 2^32 + 4 and the cast keeps 4. Each step then xors in the
        // next field and multiplies by 1000003, and a null field adds 0.
        int hashCode = (((int) (eventTime ^ (eventTime >>> 32))) ^ 1000003) * 1000003;
        Integer num = this.eventCode;
        int i = 0;
        int hashCode2 = num == null ? 0 : num.hashCode();
        ComplianceData complianceData = this.complianceData;
        int hashCode3 = complianceData == null ? 0 : complianceData.hashCode();
        long uptime = this.eventUptimeMs;
        // Arrays.hashCode hashes by contents, which keeps the hash consistent with the
        // Arrays.equals check in equals.
        int hashCode4 = (((((((hashCode ^ hashCode2) * 1000003) ^ hashCode3) * 1000003) ^ ((int) (uptime ^ (uptime >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        String str = this.sourceExtensionJsonProto3;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        long offset = this.timezoneOffsetSeconds;
        int hashCode5 = ((((hashCode4 ^ i) * 1000003) ^ ((int) (offset ^ (offset >>> 32)))) * 1000003) ^ (this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode());
        ExperimentIds experimentIds = this.experimentIds;
        if (experimentIds != null) {
            return (hashCode5 * 1000003) ^ experimentIds.hashCode();
        }
        return (hashCode5 * 1000003) ^ 0;
    }

    @Override
    public final String toString() {
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension) + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }

    /**
     * Boxed Long and Integer slots start as null rather than zero, so an unassigned value can be
     * told apart from a zero.
     */
    public static final class Builder extends ApiResponse2.Builder {
        public byte[] sourceExtension;
        public Long eventTimeMs;
        public Integer eventCode;
        public ComplianceData complianceData;
        public Long eventUptimeMs;
        public String sourceExtensionJsonProto3;
        public Long timezoneOffsetSeconds;
        public NetworkConnectionInfo networkConnectionInfo;
        public ExperimentIds experimentIds;
    }
}
