/*
 * Plain mutable holder for two PropertyReader links, a count, an active flag and a callback.
 */
package unnamed;

public final class ListenerRegistration<A extends com.google.android.gms.common.api.cON.com9, Listener> {
  public PropertyReader head;
  public PropertyReader next;
  public int count;
  public boolean active;
  public ListenerRegistration2 callback;
}
