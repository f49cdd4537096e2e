/*
 * Abstract SessionCallback over SplitInstallCallbackStub; the constructor passes its int upward.
 */
package unnamed;

public abstract class BaseIntentAdapter extends SplitInstallCallbackStub implements SessionCallback {
   public BaseIntentAdapter(int value) {
      super(value);
   }
}
