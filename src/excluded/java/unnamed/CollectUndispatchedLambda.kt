package unnamed

// Collects this operator's upstream into the given collector.
internal suspend fun <S, T> yJ<S, T>.collectUndispatchedLambda(collector: Qz0<T>) {
    // Delegates straight to f, with no dispatch or context switch here.
    this.f(collector)
}
