/*
 * Abstract, accessor-only shape of a response holding a token payload, raw bytes, a boxed status
 * code that may be null and millisecond timing values, all supplied by subclasses.
 */
package unnamed;

public abstract class ApiResponse2 {

    public abstract static class Builder {
    }

    public abstract TokenPayload getPayload();

    public abstract String getToken();

    public abstract ErrorSource getSource();

    public abstract ByteArrayPair getState();

    public abstract byte[] getBytes();

    public abstract Integer getStatusCode();

    public abstract long getExpiresAtMillis();

    public abstract long getDurationMillis();

    public abstract long getCreatedAtMillis();
}
