package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import kotlin.jvm.internal.Intrinsics;

// Cases moved out of ModuleLambda: nothing in the build constructs these indices (case 1 only the excluded
// SwitchFunction), and each needs a name no file holds: case 1 ProcessorState.value (the built card-form state has no
// such field), case 4 AddressResult.Item,
// case 17 AppState.currentOrder (with SingleScreenActivity's companion), the default
// AppStateMapper.getOrderCandidate. They wait here, unchanged, and go back into ModuleLambda when found (case 16, the profile's photo
// file, is back in: AppStateMapper.getOrderLocation is OrderStateKt.getOrderLocation over ScreenState5.PhotoFileState).
public final class ModuleLambda implements kotlin.jvm.functions.Function1 {
    // the rest of ModuleLambda: only these cases
    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 1:
                ProcessorState processorState = (ProcessorState) obj;
                Intrinsics.checkNotNullParameter(processorState, "it");
                // Returns the state's value field unchanged; the state object itself is not
                // returned.
                return processorState.value;
            case 4:
                AddressResult.Item item = (AddressResult.Item) obj;
                Intrinsics.checkNotNullParameter(item, "it");
                // Returns only the item's value field.
                return item.value;
            case 17:
                AppState appState5 = (AppState) obj;
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                Intrinsics.checkNotNullParameter(appState5, "s");
                // true exactly when the app state has a current order.
                return appState5.currentOrder != null;
            default:
                AppState appState6 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState6, "it");
                // Reached for every id other than 0 to 17, returning whatever
                // AppStateMapper.getOrderCandidate gives for the state.
                return AppStateMapper.getOrderCandidate(appState6);
        }
    }
}
