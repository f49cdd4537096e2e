/*
 * On every change event, builds a ShowWebView action for the flight-tracking topic using the
 * stored name and passes it to dispatcher.onDismiss. The event is only checked through H01.F and
 * is otherwise unused.
 */
package unnamed;

public final class RemoteEventHandler implements ChangeSource {
   public final ReceiverCallbacks dispatcher;
   public final String name;

   public RemoteEventHandler(ReceiverCallbacks dispatcher, String name) {
      this.dispatcher = dispatcher;
      this.name = name;
   }

   @Override
   public final void onChange(ChangeEvent it) {
      H01.F(it, "it");
      Topic.FlightTrackingTopic topic = Topic.FlightTrackingTopic.instance;
      UiAction.ShowWebView action = CommentFactory.createShowWebView(null, this.name, null, topic, false, 109);
      this.dispatcher.onDismiss(action);
   }
}
