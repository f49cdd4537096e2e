/*
 * Runs one remote call described by a FunctionCallHolder and settles a TaskCompletion with its
 * outcome. execute hands the client's request and the completion to the holder's consumer. A
 * RemoteException becomes a status and then an ApiException, other runtime errors fail the
 * completion directly, and DeadObjectException is rethrown to the caller. onResult records the
 * completion in the registry's pending results and sets a callback bound to both as the source's
 * result.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/** Runs a registered remote call and reports its outcome through a task completion. */
public final class MethodCallHandler extends ApiCallBase {
  public final TaskCompletion completionSource;
  public final DispatchedTaskState listener;
  public final FunctionCallHolder holder;

  public MethodCallHandler(
      int featureToDisableIfNotSupported,
      FunctionCallHolder holder,
      TaskCompletion completionSource,
      DispatchedTaskState listener) {
    super(featureToDisableIfNotSupported);
    this.completionSource = completionSource;
    this.holder = holder;
    this.listener = listener;
    // Feature mode 2 combined with auto-resolution is rejected when the handler is constructed,
    // before it can run.
    if (featureToDisableIfNotSupported == 2 && holder.autoResolveMissingFeatures) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass"
              + " methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final boolean isAvailable(ClientEntry client) {
    // Only the holder's auto-resolve flag decides this; the client is not examined.
    return holder.autoResolveMissingFeatures;
  }

  @Override
  public final void onStatus(Status status) {
    // Throws NullPointerException here if no listener was supplied.
    listener.getClass();
    ApiException apiException = SharedHelpers3.toApiException(status);
    completionSource.trySetException(apiException);
  }

  @Override
  public final void onException(RuntimeException e) {
    completionSource.trySetException(e);
  }

  @Override
  public final void onResult(
      PendingResultRegistry registry,
      boolean b) {
    registry.pendingResults.put(completionSource, b);
    ConfigOptionsBuilder callback = new ConfigOptionsBuilder();
    callback.registry = registry;
    callback.completion = completionSource;
    completionSource.source.setResult(callback);
  }

  @Override
  public final void execute(ClientEntry client)
      throws DeadObjectException {
    TaskCompletion taskCompletionSource = completionSource;
    try {
      holder.policy.consumer.accept(client.request, taskCompletionSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e) {
      onStatus(ApiCallback2.remoteExceptionToStatus(e));
    } catch (RuntimeException e) {
      taskCompletionSource.trySetException(e);
    }
  }

  @Override
  public final Feature[] getRequiredFeatures(ClientEntry client) {
    return holder.features;
  }
}
