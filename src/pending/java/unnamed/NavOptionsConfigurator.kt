/*
 * Fills in a gx1 options object. Its animation fields come from an ad built by AnimBuilderLambda.
 * For an Fw1 graph, a pop-up target is also set when no element of Dw1.cON.Z(graph) equals the Z
 * of navController.a().
 */
package unnamed

import kotlin.jvm.internal.Lambda

class NavOptionsConfigurator(
    val navGraph: Dw1,
    val navController: Jw1
) : Lambda<Unit>(1), Function1<gx1, Unit> {

    override fun invoke(options: gx1): Unit {
        val animBuilderValue = AnimBuilderLambda.INSTANCE
        val animOptions = ad()
        animBuilderValue.invoke(animOptions)

        val optionsBuilder = options.C
        optionsBuilder.F = animOptions.C
        optionsBuilder.B = animOptions.Code

        val currentGraph = navGraph
        if (currentGraph is Fw1) {
            val iterator = Dw1.cON.Z(currentGraph).iterator()
            // Pop up to the start destination only when no destination of the hierarchy is the current parent
            var inHierarchy = false

            while (iterator.hasNext()) {
                val destination = iterator.next() as Dw1
                val currentDestination = navController.a()
                // When navController.a() is null the right side is null, so no destination matches
                // and the pop-up branch runs.
                if (destination == currentDestination?.Z) {
                    inHierarchy = true
                    break
                }
            }

            if (!inHierarchy) {
                val popUpToId = Fw1.cON.C(navController.c()).b
                val popUpToBuilderValue = PopUpToBuilderLambda.INSTANCE
                options.L = popUpToId
                // options.B is first set to false and then overwritten by popUpToOptions.C, so its
                // final value comes from PopUpToBuilderLambda.
                options.B = false

                val popUpToOptions = OT1()
                popUpToBuilderValue.invoke(popUpToOptions)

                options.B = popUpToOptions.C
                options.a = popUpToOptions.Code
            }
        }
        return Unit
    }
}
