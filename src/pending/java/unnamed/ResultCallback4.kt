package unnamed

/**
 * Callback that receives a result together with a dispatcher.
 */
internal interface ResultCallback4 {
   /**
    * resultProcessor may be null, so implementations must handle a missing dispatcher.
    */
   fun onResult(result: GeoPoint, resultProcessor: CallbackDispatcher?)
}
