/*
 * Marks events that expose an optional toast message.
 */
package unnamed

public interface ErrorMessageSource : EventMarker2 {

    public val message: ToastMessage?
}
