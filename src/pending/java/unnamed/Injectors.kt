/*
 * Holds two StateLensFunction instances over AppState that differ only in their dispatcher type.
 */
package unnamed

object Injectors {

    val primary =
        StateLensFunction(AppState::class, LensLambdaDispatcher(10))

    val secondary =
        StateLensFunction(AppState::class, StateLambdaDispatcher(10))

}
