package unnamed

/**
 * Interface representing a callback on request errors.
 */
public interface ErrorCallback4 {
  /**
   * Called with the response passed as request and the exception raised for it.
   */
  public fun onError(
    request: HttpResponse,
    exception: Exception,
  )
}
