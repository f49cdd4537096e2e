package unnamed

internal object InferenceAnnotations {
    /**
     * Matched as fully qualified names; both live in kotlin.internal.
     */
    val otherAnnotations = setOf(
        FqName("kotlin.internal.NoInfer"),
        FqName("kotlin.internal.Exact"),
    )
}
