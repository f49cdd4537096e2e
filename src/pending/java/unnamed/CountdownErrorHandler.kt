package unnamed

/**
 * The collector argument is ignored; only the error decides whether the timer expires.
 */
class CountdownErrorHandler(private val viewHolder: PhoneVerifyView) {
    // Показываем истёкшее состояние, только если отсчёт завершился без ошибки
    suspend operator fun invoke(collector: Any?, error: Throwable?) {
        if (error == null)  {
            viewHolder.applyTimerState(TimerState.Expired)
        }
    }
}
