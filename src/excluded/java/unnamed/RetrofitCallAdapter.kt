/*
 * Turns a service-method invocation into an HttpRequestCall built from the request factory, proxy,
 * arguments, call factory and converter, then lets a subclass adapt it. DirectCallAdapter returns
 * the CallAdapter result as is. The two suspend variants take the Continuation from the last
 * argument and either await the call or enqueue it with cancellation support.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class RetrofitCallAdapter<ResponseT, ReturnT>(
  val requestFactory: RequestFactory,
  val callFactory: RawCall.Factory,
  val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {

  /**
   * Returns the method's result or COROUTINE_SUSPENDED; invoke casts whatever comes back to
   * ReturnT unchecked.
   */
  abstract fun adaptCall(call: HttpRequestCall<ResponseT>, args: Array<Any>): Any?

  @Suppress("UNCHECKED_CAST")
  final override fun invoke(proxy: Any, args: Array<Any>): ReturnT = adaptCall(
    HttpRequestCall(requestFactory, proxy, args, callFactory, responseConverter),
    args
  ) as ReturnT

  class SuspendCallAdapter<ResponseT>(
    requestFactory: RequestFactory,
    callFactory: RawCall.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    val callAdapter: CallAdapter<ResponseT, RequestCall<ResponseT>>,
    val isNullable: Boolean
  ) : RetrofitCallAdapter<ResponseT, Any>(requestFactory, callFactory, responseConverter) {

    override fun adaptCall(call: HttpRequestCall<ResponseT>, args: Array<Any>): Any? {
      val callApi = callAdapter.adapt(call)
      // The continuation is always the last argument, so an empty args array fails here with an
      // index error.
      val continuation = args[args.lastIndex] as Continuation2<Any>
      return try {
        // isNullable chooses awaitNullable, letting a null body reach the caller instead of being
        // handled by await.
        if (isNullable) callApi.awaitNullable(continuation) else callApi.await(continuation)
      } catch (e: Throwable) {
        // Fatal VM errors are rethrown; anything else is delivered through the continuation.
        if (e is VirtualMachineError || e is ThreadDeath || e is LinkageError) throw e
        // After the exception goes to the continuation, returning COROUTINE_SUSPENDED tells the
        // caller to take the result from there.
        resumeWithException(e, continuation)
        COROUTINE_SUSPENDED
      }
    }
  }

  class SuspendCoroutineAdapter<ResponseT>(
    requestFactory: RequestFactory,
    callFactory: RawCall.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    val callAdapter: CallAdapter<ResponseT, RequestCall<ResponseT>>
  ) : RetrofitCallAdapter<ResponseT, Any>(requestFactory, callFactory, responseConverter) {

    override fun adaptCall(call: HttpRequestCall<ResponseT>, args: Array<Any>): Any? {
      val callApi = callAdapter.adapt(call)
      val continuation = args[args.lastIndex] as Continuation2<Any>
      return try {
        val cancellable = CancellableSuspension<Any>(1, continuation.intercepted())
        cancellable.initCancellability()
        // Cancelling the coroutine cancels the underlying call as well.
        cancellable.invokeOnCancellation {
          callApi.cancel()
        }
        // ContinuationCallback resumes the cancellable continuation once the enqueued call
        // completes.
        callApi.enqueue(ContinuationCallback(cancellable))
        cancellable.getResult()
      } catch (e: Exception) {
        // Only Exception is caught here, so Errors propagate directly, unlike SuspendCallAdapter.
        resumeWithException(e, continuation)
        COROUTINE_SUSPENDED
      }
    }
  }

  class DirectCallAdapter<ResponseT, ReturnT>(
    requestFactory: RequestFactory,
    callFactory: RawCall.Factory,
    responseConverter: Converter<ResponseBody, ResponseT>,
    val callAdapter: CallAdapter<ResponseT, ReturnT>
  ) : RetrofitCallAdapter<ResponseT, ReturnT>(requestFactory, callFactory, responseConverter) {
    /**
     * No continuation is used; the adapter's value is the method's direct return.
     */
    override fun adaptCall(call: HttpRequestCall<ResponseT>, args: Array<Any>): Any? {
      return callAdapter.adapt(call)
    }
  }
}
