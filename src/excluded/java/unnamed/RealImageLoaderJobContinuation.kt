/*
 * Forwards the request and the fixed argument 1 to the loader's L.
 */
package unnamed

public class RealImageLoaderJobContinuation(private val loader: RealImageLoader,
                                            private val request: gV0) {
    public suspend operator fun invoke(): Any? = loader.L(request, 1);
}
