/*
 * Runs one of several UI or bookkeeping actions chosen by the id given at construction, and each
 * case casts the stored target to its own type, so the id and target must be passed together
 * correctly. One class covers many small actions: starting a hide animation, saving a topic queue
 * to preferences, loading once, running a worker, continuing 3-D Secure authentication, and
 * resetting state to root.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.ThreeDSecureActivity;

public final class SwitchRunnable implements Runnable {

    public final int id;
    public final Object target;

    public SwitchRunnable(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                PlayerControlsAnimator playerControlsAnimator = (PlayerControlsAnimator) this.target;
                // The hide animation starts at once, and the idle-hide runnable is handed to
                // postDelayedIfValid with a 2000 ms delay.
                playerControlsAnimator.hideSet.start();
                playerControlsAnimator.postDelayedIfValid(playerControlsAnimator.idleHideRunnable, 2000L);
                return;
            case 1:
                TopicOperationQueue topicOperationQueue = (TopicOperationQueue) this.target;
                // Locking the pending collection stops it from changing mid-iteration. Pending
                // ["a", "b"] with separator "," is stored as "a,b,", with the trailing separator
                // included, and commit writes synchronously.
                synchronized (topicOperationQueue.pending) {
                    SharedPreferences.Editor editor = topicOperationQueue.preferences.edit();
                    String key = topicOperationQueue.key;
                    // Each pending operation is followed by the separator
                    StringBuilder builder = new StringBuilder();
                    for (String operation : topicOperationQueue.pending) {
                        builder.append(operation);
                        builder.append(topicOperationQueue.separator);
                    }
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 2:
                HandlerLoader handlerLoader = (HandlerLoader) this.target;
                // Skipped when loaded is already true, so load only runs while the flag is false.
                if (!handlerLoader.loaded) {
                    handlerLoader.load();
                    return;
                }
                return;
            case 3:
                ((Worker) this.target).execute();
                return;
            case 4:
                ThreeDSecureActivity threeDSecureActivity = (ThreeDSecureActivity) this.target;
                CardinalConfigurator cardinalConfigurator = threeDSecureActivity.C;
                // Does nothing if the activity is already finishing. Otherwise, missing extras are
                // treated as an empty bundle, so an absent result falls through to the error
                // branch.
                if (!threeDSecureActivity.isFinishing()) {
                    Bundle extras = threeDSecureActivity.getIntent().getExtras();
                    if (extras == null) {
                        extras = new Bundle();
                    }
                    PaymentResult paymentResult = (PaymentResult) extras.getParcelable("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_THREE_D_SECURE_RESULT");
                    if (paymentResult != null) {
                        try {
                            ThreeDSecureFragment threeDSecureFragment = threeDSecureActivity.Z;
                            cardinalConfigurator.getClass();
                            AuthResultData authResultData = paymentResult.threeDSecure;
                            String str = authResultData.transactionId;
                            String str2 = authResultData.payload;
                            try {
                                CardinalSdk.getInstance().getClass();
                                CardinalSdk.continueTransaction(str, str2, threeDSecureFragment);
                                return;
                            } catch (RuntimeException e) {
                                throw new BraintreeException("Cardinal SDK cca_continue Error.", e);
                            }
                        } catch (BraintreeException e2) {
                            String message = e2.getMessage();
                            Intent intent = new Intent();
                            intent.putExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_ERROR_MESSAGE", message);
                            threeDSecureActivity.setResult(1, intent);
                            threeDSecureActivity.finish();
                            return;
                        }
                    } else {
                        // With no 3DS result, the activity reports result code 1 with a fixed
                        // error message and finishes.
                        Intent intent2 = new Intent();
                        intent2.putExtra("com.braintreepayments.api.ThreeDSecureActivity.EXTRA_ERROR_MESSAGE", "Unable to launch 3DS authentication.");
                        threeDSecureActivity.setResult(1, intent2);
                        threeDSecureActivity.finish();
                        return;
                    }
                } else {
                    return;
                }
            default:
                StateResetter stateResetter = (StateResetter) this.target;
                // Removing all callbacks and messages cancels anything still queued on the old
                // handler before it is dropped, so no stale task runs after the reset. Then the
                // reset flag is set and ResetStateToRoot is dispatched.
                Handler handler = stateResetter.handler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                stateResetter.handler = null;
                Logger logger4 = Logger.INSTANCE;
                logger4.info("ResetStateToRoot activated");
                stateResetter.resetRequested = true;
                ActionDispatcher.Companion.dispatch(ResetStateToRoot.INSTANCE);
                return;
        }
    }
}
