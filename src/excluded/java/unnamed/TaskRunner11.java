/*
 * Runnable that runs one of six deferred actions, chosen by kind, on a payload whose expected
 * class depends on kind. Kind 0 starts an install-referrer query, 1 dispatches a set of events, 2
 * loads registered handlers, 3 and 4 hand the payload to other code, and any other kind continues
 * or ends a side sheet's settling. A payload of the wrong class fails with ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class TaskRunner11 implements Runnable {
  public final  int kind;
  public final  Object payload;

  public TaskRunner11(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void run() {
    Object obj = payload;
    switch (kind) {
      case 0:  {
        Context context = (Context) obj;
        String packageName = context.getPackageName();
        // Query the install referrer only while no "installed_before" preference is stored
        if (context.getSharedPreferences(packageName + "_preferences", 0). getString("installed_before", null) == null) {
          ReferrerResult referrerResult = new ReferrerResult();
          // The listener gets both the client and the action, so the action runs once the
          // connection reports back.
          InstallTrackingAction action = new InstallTrackingAction(referrerResult, context);
          InstallReferrerClient build = InstallReferrerClient.newBuilder(context).build();
          build.startConnection(new ReferrerClientListener(build, action));
        }
        break;
      }
      case 1: {
        // Dispatch follows the set's insertion order, and the set holds no duplicates, so each
        // event is sent once.
        for (Dispatchable event: (LinkedHashSet<Dispatchable>)obj) {
          event.dispatcher().dispatch(event);
        }
        break;
      }
      case 2: {
        AbstractMap handlers = ((HandlerHolder) obj).handlers;
        // A null map means no handlers are registered, and nothing is loaded.
        if (handlers != null) {
          for (HandlerLoader loader : (Collection<HandlerLoader>) handlers.values()) {
            loader.load();
          }
        }
        break;
      }
      case 3: {
        FirebaseMessaging.Z( (FirebaseMessaging) obj);
        break;
      }
      case 4: {
        ((PlayerControlsAnimator)payload).toggleControls();
        break;
      }
      default: {
        SideSheetBehavior.StateSettlingTracker tracker = (SideSheetBehavior.StateSettlingTracker)obj;
        // Cleared first so the tracker can post its continue-settling runnable again if settling
        // goes on.
        tracker.isContinueSettlingRunnablePosted = false;
        SideSheetBehavior sideSheetBehavior = tracker.this$0;
        ViewDragger dragger = sideSheetBehavior.viewDragHelper;
        // While the drag helper still reports motion, settling goes on toward targetState;
        // otherwise the target state is applied only while the sheet is still in state 2.
        if (dragger != null && dragger.isDragging()) {
          tracker.continueSettlingToState(tracker.targetState);
        }
        else if (sideSheetBehavior.state == 2) {
          sideSheetBehavior.setStateInternal(tracker.targetState);
        }
        break;
      }
    }
  }
}
