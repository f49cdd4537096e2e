/*
 * Sets up the composition for a back stack entry. ProvideAndroidLocals installs the entry as the
 * ViewModel store owner, the lifecycle owner and the saved-state registry owner.
 * bindViewModelHolder then gets a BackStackEntryKeyViewModel from that store and renders the
 * content through the SaveableHolder under the view model's saveableStateKey.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras

import java.lang.ref.WeakReference

@Composable
internal fun ProvideAndroidLocals(
    entry: BackStackEntry,
    holder: SaveableHolder,
    content: ComposableLambdaHolder
) {
    CompositionLocalProvider(
        ViewModelStoreOwnerLocal.localOwner provides entry,
        LocalLifecycleOwner provides entry,
        LocalSavedStateRegistryOwner provides entry
    ) {
        bindViewModelHolder(
            holder,
            content
        )
    }
}

@Composable
internal fun bindViewModelHolder(
    holder: SaveableHolder,
    content: ComposableLambdaHolder
) {
    // Normally reads the owner installed by ProvideAndroidLocals. If it is called with no provider
    // in scope, it throws IllegalStateException with this message.
    val owner = checkNotNull(ViewModelStoreOwnerLocal.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }

    val viewModel = obtainViewModel(
        modelClass = BackStackEntryKeyViewModel::class.java,
        owner = owner,
        key = null,
        factory = null,
        extras = extras
    )

    // A WeakReference lets the holder be garbage collected even though the view model may live
    // longer than it.
    viewModel.saveableStateHolderRef = WeakReference(holder)

    holder.Content(
        key = viewModel.saveableStateKey,
        content = content
    )
}
