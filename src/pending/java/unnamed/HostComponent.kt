/*
 * Component exposing the host's scope, router and store alongside BaseComponent's members.
 */
package unnamed

interface HostComponent : BaseComponent {
    val scope: HostScope
    val router: HostRouter
    val store: HostStore
}
