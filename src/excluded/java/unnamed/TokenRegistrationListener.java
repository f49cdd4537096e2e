/*
 * Completes a TaskCompletionSource from token registration events. An error sets the exception. A
 * record completes the task with a TokenResult only when it is REGISTERED and the store does not
 * report it as stale.
 */
package unnamed;

public final class TokenRegistrationListener implements ErrorCallback {
  public final TokenStore store;
  public final TaskCompletionSource<AuthToken> completionSource;

  public TokenRegistrationListener(TokenStore store, TaskCompletionSource<AuthToken> h) {
    this.store = store;
    this.completionSource = h;
  }

  @Override
  public final boolean handleError(Exception exc) {
    // trySetException is used, so an error after the task is already complete does not throw here.
    // true marks the error as handled.
    this.completionSource.trySetException(exc);
    return true;
  }

  @Override
  public final boolean handleRecord(TokenRecord record) {
    if (record.getStatus() == RegistrationStatus.State.REGISTERED && !this.store.isStale(record)) {
      String str = record.token;
      // A registered, fresh record must carry a token; a null token throws instead of completing
      // the task.
      if (str == null) {
        throw new NullPointerException("Null token");
      }
      TokenResult result = new TokenResult(str, record.expiresIn, record.createdAt);
      this.completionSource.setResult(result);
      return true;
    }
    // false means the record was not used, for example when it is not REGISTERED or is stale, and
    // the task stays pending.
    return false;
  }
}
