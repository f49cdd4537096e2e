package unnamed;

import android.content.Context;
import com.ixratia.app.ConfigValues;
import com.ixratia.app.EnvironmentProvider;
import com.ixratia.app.AppModule.EnvironmentSuffixProvider;
import com.ixratia.app.obj.ServiceOffer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.datetime.TimeZone;

// Cases moved out of ResultMapper3: nothing constructs these indices, and each needs a name no file holds:
// case 5 OrderStateKt.selectCurrent, case 7 TextProvider (what getFlowState gives), case 9 the services tracker
// (EventTracker/ServiceEvents/ServiceTracker/Defaults7.tracker, its send task, PrebookingUtils.findSelectedOffer, and
// kotlin.time.Duration under the names DurationValue/TimeUnitKind), case 11 BookingState.selection (no field of that
// name), the default UserPaymentMethodsKt.fromText. They wait here, unchanged, and go back into ResultMapper3 when found.
public final class ResultMapper3 implements kotlin.jvm.functions.Function1 {
    // the rest of ResultMapper3: only these cases
    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 5:
                Intrinsics.checkNotNullParameter((AppState) obj, "it");
                return OrderStateKt.selectCurrent((AppState) obj);
            case 7:
                Intrinsics.checkNotNullParameter((TextProvider) obj, "it");
                return ((TextProvider) obj).getText();
            case 9:
                Intrinsics.checkNotNullParameter((RideState2) obj, "it");
                // Tracks only in the map sub-state and only when a selected offer exists.
                if (((RideState2) obj).getSubState() instanceof OrderState.MapState) {
                    DurationValue eta = null;
                    ServiceOffer p = PrebookingUtils.findSelectedOffer(((RideState2) obj).getServicesState());
                    if (p != null) {
                        if (p.getService_availability().hasEta()) {
                            int marker = DurationValue.MARKER;
                            eta = new DurationValue(CommonHelpers2.durationOfLong((long) p.getService_availability().getEtaInSeconds(), TimeUnitKind.SECONDS));
                        }
                        DurationValue eta2 = eta;
                        boolean isAvailable = p.isAvailable();
                        String uuid = p.getService().getId();
                        String title = p.getService().getTitle();
                        // An unavailable offer sends no extra value; an available one sends its
                        // ETA in minutes (300 seconds gives "5"), or "prebook" when there is no
                        // ETA.
                        if (!isAvailable) {
                            EventTracker.Companion.getClass();
                            ServiceEvents.Companion.getClass();
                            ServiceTracker tracker = Defaults7.tracker;
                            tracker.getClass();
                            Intrinsics.checkNotNullParameter(uuid, "serviceTag");
                            Intrinsics.checkNotNullParameter(title, "serviceName");
                            CoroutineLauncher.launch(tracker.scope, null, null, new ServiceEventTask(tracker, uuid, title, null, null), 3);
                        } else if (eta2 != null) {
                            EventTracker.Companion.getClass();
                            ServiceEvents.Companion.getClass();
                            ServiceTracker tracker2 = Defaults7.tracker;
                            tracker2.getClass();
                            Intrinsics.checkNotNullParameter(uuid, "serviceTag");
                            Intrinsics.checkNotNullParameter(title, "serviceName");
                            int marker2 = DurationValue.MARKER;
                            CoroutineLauncher.launch(tracker2.scope, null, null, new ServiceEventTask(tracker2, uuid, title, String.valueOf(DurationValue.toUnits(eta2.rawValue, TimeUnitKind.MINUTES)), null), 3);
                        } else {
                            EventTracker.Companion.getClass();
                            ServiceEvents.Companion.getClass();
                            ServiceTracker tracker3 = Defaults7.tracker;
                            tracker3.getClass();
                            Intrinsics.checkNotNullParameter(uuid, "serviceTag");
                            Intrinsics.checkNotNullParameter(title, "serviceName");
                            CoroutineLauncher.launch(tracker3.scope, null, null, new ServiceEventTask(tracker3, uuid, title, "prebook", null), 3);
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 11:
                Intrinsics.checkNotNullParameter((OrderState.BookingState) obj, "it");
                return ((OrderState.BookingState) obj).selection;
            default:
                return UserPaymentMethodsKt.fromText((String) obj);
        }
    }
}
