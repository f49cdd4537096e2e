/*
 * Disposing unregisters the item from the owner's destinations, then removes it from the registry.
 */
package unnamed

class DisposableRegistration(
    val owner: DialogNavigator,
    val item: PreferencesHolder2,
    val registry: RegistrationSet
) : Disposable {

    override fun dispose() {
        owner.destinations().unregister(item)
        registry.remove(item)
    }
}
