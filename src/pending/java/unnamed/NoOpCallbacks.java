/*
 * Minimal listener implementing three callback interfaces: transitions run their action at once,
 * every wrapper is accepted and events are ignored. Two static helpers sit alongside.
 */
package unnamed;

public final class NoOpCallbacks implements ListenerSet3.Event2, CameraHolder.Listener, Transition2.Listener {
   public static StringBuilder concat(String visible, String textCc, String suffix, int first, int second) {
      // The numbers go between the strings, so concat("a", "b", "c", 1, 2) gives "a1b2c".
      return (new StringBuilder(visible)).append(first).append(textCc).append(second).append(suffix);
   }

   public static void resetAndSetSize(DrawParamsHolder holder, long size) {
      holder.getCanvas().reset();
      holder.setSize(size);
   }

   @Override
   public void onTransition(Transition2.Action action, Transition2 transition) {
      action.run();
   }

   @Override
   public boolean accept(ApiObjectWrapper wrapper) {
      return true;
   }

   @Override
   public void invoke(Object event) {
      // Nothing to do for this event.
   }
}
