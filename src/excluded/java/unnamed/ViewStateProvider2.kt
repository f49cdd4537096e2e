/*
 * Defines a composition local whose default is null, plus a composable lookup. The lookup prefers
 * a ViewModelStoreProvider supplied through that local and otherwise asks the current view for its
 * view model store owner.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView

class ViewStateProvider2 {

    class NullSupplier(arity: Int) : BaseLambda(arity), Invokable0<Any?> {
        override fun invoke(): Any? {
            return null
        }

        companion object {
            val DEFAULT = NullSupplier(0)
        }
    }

    companion object {
        val LocalViewState = LocalFactory.create(NullSupplier.DEFAULT)

        @Composable
        fun rememberViewState(): ViewModelStoreProvider? {
            return (LocalViewState.current as ViewModelStoreProvider?)
                ?: LocalView.current.getViewModelStoreOwner()
        }
    }
}
