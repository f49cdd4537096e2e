package unnamed;

import android.view.View;
import android.view.ViewGroup;
import com.ixratia.app.AppModule.ApplicationStoreArgAdapter;
import com.ixratia.app.AppModule.EmptyStateSupplier;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

// Cases moved out of MultiCaseFunction: nothing constructs these indices, and each needs a name no file holds:
// case 3 StatusError (the second half of a bottom-sheet/error pair), case 9 PhoneAuthState.PhoneInput.code (PhoneInput
// holds hasErrorInPhoneNumber and countrySearchState only). They wait here, unchanged, and go back into MultiCaseFunction
// when joined (case 12, the black-cars-only user update, is back in).
public final class MultiCaseFunction implements kotlin.jvm.functions.Function1 {
    // the rest of MultiCaseFunction: only these cases
    @Override
    public final Object invoke(Object it) {
        switch (this.caseIndex) {
            case 3:
                Intrinsics.checkNotNullParameter((Pair) it, "<destruct>");
                Action4 context = (Action4) ((Pair) it).getFirst();
                StatusError error = (StatusError) ((Pair) it).getSecond();
                // Turns the pair into the runtime classes of its two parts. A null part stays
                // null.
                return new Pair<>(context != null ? context.getClass() : null, error != null ? error.getClass() : null);
            case 9:
                Intrinsics.checkNotNullParameter((PhoneAuthState.PhoneInput) it, "it");
                return ((PhoneAuthState.PhoneInput) it).code;
        }
        return null;
    }
}
