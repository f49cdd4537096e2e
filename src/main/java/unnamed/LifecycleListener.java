/*
 * A pair of callbacks through which an implementer learns when something starts and when it stops.
 */
package unnamed;

public interface LifecycleListener {

  void onStart();

  void onStop();

}
