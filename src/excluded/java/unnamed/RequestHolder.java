/*
 * Mutable holder pairing a request's info with its callback and a count.
 */
package unnamed;

public final class RequestHolder {
    public RequestInfo info;
    public ResponseCallback2 callback;
    public int count;
}
