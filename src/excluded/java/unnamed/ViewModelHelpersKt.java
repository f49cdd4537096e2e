/*
 * Gets a view model for Compose code from the store of a ViewModelStoreProvider. obtainViewModel
 * chooses a factory and creation extras, builds a ViewModelProvider over the owner's store and
 * requests an instance under a string key. viewModel converts a Java class to a KClass and runs
 * that lookup between two composer calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelHelpersKt {
    public static final <VM extends CloseableViewModel> VM obtainViewModel(ViewModelStoreProvider viewModelStoreProvider, KClass<VM> modelClass, String str, ViewModelProvider.Factory factory, CreationExtras extras) {
        ViewModelProvider provider;
        Intrinsics.checkNotNullParameter(viewModelStoreProvider, "<this>");
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(extras, "extras");
        // An explicit factory is used together with the caller's extras.
        if (factory != null) {
            ViewModelStore viewModelStore = viewModelStoreProvider.getViewModelStore();
            Intrinsics.checkNotNullParameter(viewModelStore, "store");
            provider = new ViewModelProvider(viewModelStore, factory, extras);
        } else {
            // An owner that has a default factory supplies it, still combined with the caller's
            // extras.
            if (viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory) {
                ViewModelStore viewModelStore2 = viewModelStoreProvider.getViewModelStore();
                ViewModelProvider.Factory factory2 = ((HasDefaultViewModelProviderFactory) viewModelStoreProvider).getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullParameter(viewModelStore2, "store");
                Intrinsics.checkNotNullParameter(factory2, "factory");
                provider = new ViewModelProvider(viewModelStore2, factory2, extras);
            } else {
                // In this branch the owner is not a HasDefaultViewModelProviderFactory, so both
                // checks choose the fallbacks: DefaultViewModelFactory.INSTANCE and
                // CreationExtras.Empty.INSTANCE, in place of the caller's extras.
                ViewModelProvider.Factory factory3 = viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreProvider).getDefaultViewModelProviderFactory() : DefaultViewModelFactory.INSTANCE;
                CreationExtras defaultViewModelCreationExtras = viewModelStoreProvider instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) viewModelStoreProvider).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
                Intrinsics.checkNotNullParameter(factory3, "factory");
                Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "extras");
                provider = new ViewModelProvider(viewModelStoreProvider.getViewModelStore(), factory3, defaultViewModelCreationExtras);
            }
        }
        androidx.lifecycle.viewmodel.com9 impl = provider.C;
        // A caller-given key is passed as is. Without one, the key is the DefaultKey prefix
        // followed by the qualified class name, e.g. the prefix plus com.example.MyModel.
        if (str != null) {
            return (VM) impl.C(modelClass, str);
        }
        // Local and anonymous classes have no qualified name, so no default key can be formed and
        // the call throws IllegalArgumentException.
        String modelClassName = modelClass.getQualifiedName();
        if (modelClassName != null) {
            return (VM) impl.C(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName));
        }
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    public static final CloseableViewModel viewModel(Class cls, ViewModelStoreProvider viewModelStoreProvider, String str, ViewModelProvider.Factory factory, CreationExtras creationExtras, Composer composer) {
        composer.F(-1566358618);
        // The key, factory and extras are forwarded unchanged.
        CloseableViewModel viewModel = obtainViewModel(viewModelStoreProvider, ClassNames.getKotlinClass(cls), str, factory, creationExtras);
        composer.A();
        return viewModel;
    }
}
