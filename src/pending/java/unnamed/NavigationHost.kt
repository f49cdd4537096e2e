/*
 * A navigation graph whose node descriptor and nodes are both made as a new NavigationNode bound
 * to this host, one per factory call.
 */
package unnamed

@NavigationMarker("navigation")
class NavigationHost(
    registry: NavigationRegistry,
) : NavigationGraphBase<NavigationHost, NavigationHost.NavigationNode>(registry) {

    override fun createNodeDescriptor(): NavigationNodeDescriptor<NavigationNode> =
        NavigationNode(this)

    override fun createNode(): NavigationNodeBase<NavigationNode> = NavigationNode(this)

    class NavigationNode(graph: NavigationGraphBase<NavigationHost, *>) :
        NavigationNodeBase<NavigationNode>(graph)
}
