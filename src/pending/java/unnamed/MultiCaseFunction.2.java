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

// A case moved out of MultiCaseFunction: nothing constructs this index, and it needs a name no file holds:
// PhoneAuthState.PhoneInput.code (PhoneInput holds hasErrorInPhoneNumber and countrySearchState only). It waits here,
// unchanged, and goes back into MultiCaseFunction when joined (case 12, the black-cars-only user update, and case 3,
// the sheet/popup pair with StatusError as PopupState, are back in).
public final class MultiCaseFunction implements kotlin.jvm.functions.Function1 {
    // the rest of MultiCaseFunction: only these cases
    @Override
    public final Object invoke(Object it) {
        switch (this.caseIndex) {
            case 9:
                Intrinsics.checkNotNullParameter((PhoneAuthState.PhoneInput) it, "it");
                return ((PhoneAuthState.PhoneInput) it).code;
        }
        return null;
    }
}
