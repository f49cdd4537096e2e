/*
 * An event that delivers one fixed boolean to listeners. invoke casts each listener to
 * ProgressBuilder.StateListener and calls onStateChanged with the value captured at construction.
 */
package unnamed;

public final class BooleanCallback implements ListenerSet3.Event2 {
  public final boolean value;

  public BooleanCallback(boolean z) {
    this.value = z;
  }

  @Override // unnamed.ListenerSet3.Event2
  public final void invoke(Object obj) {
    boolean z = this.value;
    ((ProgressBuilder.StateListener) obj).onStateChanged(z);
  }
}
