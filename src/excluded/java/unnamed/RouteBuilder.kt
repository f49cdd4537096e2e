package unnamed

import androidx.compose.runtime.internal.ComposableLambda

object RouteBuilder {

    /**
     * Registers a screen destination for [route] on this graph.
     *
     * The pop transitions default to the matching enter and exit transitions.
     */
    @JvmStatic
    fun RouteGraph.addRoute(
        route: String,
        arguments: List<NamedArgument> = emptyList(),
        enterTransition: Function1<*, *>? = null,
        exitTransition: Function1<*, *>? = null,
        popEnterTransition: Function1<*, *>? = enterTransition,
        popExitTransition: Function1<*, *>? = exitTransition,
        content: ComposableLambda,
    ) {
        // Looks up the navigator by ScreenNavigator's registered name. The cast fails if that name
        // maps to another type.
        val navigator = navigatorProvider.getNavigator(
            NavigatorRegistry.Names.nameOf(ScreenNavigator::class.java),
        ) as ScreenNavigator
        val destination = ScreenNavigator.Destination(navigator, content)
        destination.setRoute(route)
        // A later argument with the same name replaces an earlier one.
        for (argument in arguments) {
            destination.arguments.put(argument.name, argument.argument)
        }
        // No deep links are passed in, so this list is always empty.
        for (deepLink in emptyList<DeepLinkEntry>()) {
            destination.addDeepLink(deepLink)
        }
        destination.enterTransition = enterTransition
        destination.exitTransition = exitTransition
        destination.popEnterTransition = popEnterTransition
        destination.popExitTransition = popExitTransition

        // The destination is added only once its route, arguments and transitions are set.
        destinations.add(destination)
    }
}
