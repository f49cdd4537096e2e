/*
 * Sealed view state whose only case is the OpenManifesto object.
 */
package unnamed

sealed class ManifestoState : ViewStateContract {

    data object OpenManifesto : ManifestoState()
}
