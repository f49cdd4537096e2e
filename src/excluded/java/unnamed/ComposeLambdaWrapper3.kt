/*
 * Adapts a stored lambda and argument into a composable (Composer, Int) function, with kind
 * choosing the branch: 0 hosts the content with the panel argument in ContentHost, and any other
 * value calls the content directly with the argument cast to DialogController.
 */
package unnamed

import androidx.compose.runtime.Composer

class ComposeLambdaWrapper3(
    @JvmField val content: Function<*>,
    @JvmField val arg: Any?,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // group is skipped rather than recomposed.
                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val panel = arg as JcefBrowserPanel
                    val body = content as Function2<Composer, Int, Unit>
                    ContentHost(
                        ComposableLambdas.rememberLambda(1887135077, ComposableWrapper2(body, panel), p1),
                        p1,
                        438
                    )
                }
            }
            else -> {
                if ((p2 and 3) == 2 && p1.skipping) {
                    p1.skipToGroupEnd()
                } else {
                    val controller = arg as DialogController
                    (content as (DialogController, Composer, Int) -> Unit).invoke(controller, p1, 0)
                }
            }
        }
    }
}
