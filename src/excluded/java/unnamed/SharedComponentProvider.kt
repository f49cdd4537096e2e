/*
 * Returns the shared component held by the given app components on each call.
 */
package unnamed

class SharedComponentProvider(val components: AppComponents) : () -> SharedComponent {

    override fun invoke(): SharedComponent = components.sharedComponent
}
