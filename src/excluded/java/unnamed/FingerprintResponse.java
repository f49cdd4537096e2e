/*
 * Immutable result of a visitor lookup: request and visitor ids, a confidence score, whether the
 * visitor was found, IP address and location, OS name and version, first and last seen times and
 * the raw JSON. equals compares all twelve fields one by one through MaxReflectHandler.areEqual,
 * and hashCode folds them in the same order into one int with factor 31. toString lists every
 * field.
 */
package unnamed;

public final class FingerprintResponse {
    public final FingerprintConfidence confidenceScore;
    public final String requestId;
    public final boolean visitorFound;
    public final String visitorId;


    public final String ipAddress;

    public final IpLocation ipLocation;

    public final String osName;

    public final String osVersion;

    public final SeenTimestamp firstSeenAt;

    public final SeenTimestamp lastSeenAt;

    public final String asJson;

    public final String errorMessage;

    public FingerprintResponse(String requestId, String visitorId, FingerprintConfidence confidenceScore, boolean visitorFound, String ipAddress, IpLocation ipLocation, String osName, String osVersion, SeenTimestamp firstSeenAt, SeenTimestamp lastSeenAt, String asJson) {
        this.requestId = requestId;
        this.visitorId = visitorId;
        this.confidenceScore = confidenceScore;
        this.visitorFound = visitorFound;
        this.ipAddress = ipAddress;
        this.ipLocation = ipLocation;
        this.osName = osName;
        this.osVersion = osVersion;
        this.firstSeenAt = firstSeenAt;
        this.lastSeenAt = lastSeenAt;
        this.asJson = asJson;
        // This is the only constructor and it leaves errorMessage null, so every instance has a
        // null errorMessage and the last term of hashCode adds 0.
        this.errorMessage = null;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof FingerprintResponse)) return false;
        FingerprintResponse that = (FingerprintResponse) other;

        if (!MaxReflectHandler.areEqual(this.requestId, that.requestId)) return false;
        if (!MaxReflectHandler.areEqual(this.visitorId, that.visitorId)) return false;
        if (!MaxReflectHandler.areEqual(this.confidenceScore, that.confidenceScore)) return false;
        if (this.visitorFound != that.visitorFound) return false;
        if (!MaxReflectHandler.areEqual(this.ipAddress, that.ipAddress)) return false;
        if (!MaxReflectHandler.areEqual(this.ipLocation, that.ipLocation)) return false;
        if (!MaxReflectHandler.areEqual(this.osName, that.osName)) return false;
        if (!MaxReflectHandler.areEqual(this.osVersion, that.osVersion)) return false;
        if (!MaxReflectHandler.areEqual(this.firstSeenAt, that.firstSeenAt)) return false;
        if (!MaxReflectHandler.areEqual(this.lastSeenAt, that.lastSeenAt)) return false;
        if (!MaxReflectHandler.areEqual(this.asJson, that.asJson)) return false;
        if (!MaxReflectHandler.areEqual(this.errorMessage, that.errorMessage)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // requestId, confidenceScore, firstSeenAt and lastSeenAt are dereferenced directly here
        // and below, so hashCode needs them non-null; ipLocation and errorMessage are checked for
        // null and count as 0.
        int result = HashUtil.mix(requestId.hashCode() * 31, 31, visitorId);
        // Only the numeric score of confidenceScore enters the hash, not the object itself.
        result = MultiTypeHandler.hashCombine(confidenceScore.score, result, 31);
        // visitorFound adds 1 or 0 before the multiply: a running result of 10 with the flag set
        // gives (10 + 1) * 31 = 341, which is handed to HashUtil.mix with ipAddress.
        result = HashUtil.mix((result + (visitorFound ? 1 : 0)) * 31, 31, ipAddress);
        result = HashUtil.mix(HashUtil.mix((result + (ipLocation == null ? 0 : ipLocation.hashCode())) * 31, 31, osName), 31, osVersion);
        result = (firstSeenAt.hashCode() + result) * 31;
        result = HashUtil.mix((lastSeenAt.hashCode() + result) * 31, 31, asJson);
        return result + (errorMessage != null ? errorMessage.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "FingerprintJSProResponse(requestId=" + requestId + ", visitorId=" + visitorId + ", confidenceScore=" + confidenceScore + ", visitorFound=" + visitorFound + ", ipAddress=" + ipAddress + ", ipLocation=" + ipLocation + ", osName=" + osName + ", osVersion=" + osVersion + ", firstSeenAt=" + firstSeenAt + ", lastSeenAt=" + lastSeenAt + ", asJson=" + asJson + ", errorMessage=" + errorMessage + ")";
    }
}
