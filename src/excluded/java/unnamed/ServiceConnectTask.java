/*
 * Task that registers a connection request with a bound-service manager and then asks it to
 * connect, all under the manager's lock.
 */
package unnamed;

public final class ServiceConnectTask extends ExceptionReportingTask {

  public final CompletionSource connectionRequest;
  public final ServiceCallback callback;
  public final BoundServiceManager manager;

  public ServiceConnectTask(
      BoundServiceManager manager,
      CompletionSource source,
      CompletionSource connectionRequest,
      ServiceCallback callback) {
    super(source);
    this.connectionRequest = connectionRequest;
    this.callback = callback;
    this.manager = manager;
  }

  @Override
  public final void run() {
    // The lock makes adding the request, attaching its listener, counting and connecting one step
    // for anyone else using that lock.
    synchronized (manager.lock) {
      BoundServiceManager owner = manager;
      CompletionSource request = connectionRequest;
      owner.pendingRequests.add(request);
      request.task.addOnCompleteListener(new RequestCompletionListener(owner, request));
      // getAndIncrement returns the old count, so 1 becoming 2 logs the warning; connect still
      // runs.
      if (manager.connectionCount.getAndIncrement() > 0) {
        manager.logger.warn("Already connected to the service.");
      }
      BoundServiceManager.connect(manager, callback);
    }
  }
}
