/*
 * Plain mutable holder pairing a RequestCallback with an int code and a string tag.
 */
package unnamed;

public final class PendingRequest {
    public RequestCallback callback;
    public int requestCode;
    public String tag;
}
