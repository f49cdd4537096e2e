/*
 * Zero-argument function whose action depends on kind, with the target cast to the type that kind
 * expects. It has eight kinds: logging an analytics event and dispatching an airport pickup promo,
 * building a map of feature flags, wrapping an activity, removing a modal's views, creating an
 * onboarding store, dispatching an empty action to a profile controller, returning an activity, or
 * adding a separator to a text field.
 */
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixratia.uilib2.atoms.Separator;
import com.ixratia.uilib2.components.TextField;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ViewActionDispatcher implements uE0 {

    public final int kind;
    public final Object target;

    public ViewActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Object obj = this.target;
        int i = this.kind;
        switch (i) {
            case 0:
                AnalyticsKt.INSTANCE.getClass();
                // The event goes to a destination list built from one source. It is logged in a
                // coroutine launched on the analytics scope, so the promo dispatch below does not
                // wait for it.
                List destinations = ErrorReporter.m(EventSource.SNOWPLOW);
                ActionEvent builder = new ActionEvent("Flight Tracking - Information", null, destinations);
                CoroutineLauncher.h(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(builder, null), 3);
                FlightInfoViewModel flightInfoViewModel = (FlightInfoViewModel) obj;
                RideContext rideContext = flightInfoViewModel.rideState.getValue();
                H01.F(rideContext, "rideContext");
                flightInfoViewModel.dispatch(new UiAction.ShowAirportPickupPromo(rideContext));
                return HT2.C;
            case 1:
                HashMap hashMap = new HashMap();
                FeatureToggleRepository featureToggleRepository = (FeatureToggleRepository) obj;
                Iterable<Map.Entry> entries = (Iterable) featureToggleRepository.localDefaults.entrySet();
                // The capacity from al1.H is raised to at least 16 before the map is created; the
                // same floor is applied to the variation map.
                int mapCapacity = al1.H(DO.O(entries, 10));
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                for (Map.Entry entry : entries) {
                    String str = (String) entry.getKey();
                    // Each local default is read back from storage with the default as the
                    // fallback, so a key never stored keeps its default value.
                    boolean defaultValue = (Boolean) entry.getValue();
                    Boolean value = featureToggleRepository.storage.getBoolean(str, defaultValue);
                    linkedHashMap.put(str, new FeatureFlag.LocalFlag(value));
                }
                hashMap.putAll(linkedHashMap);
                Iterable variationKeys = featureToggleRepository.variationKeys;
                int mapCapacity2 = al1.H(DO.O(variationKeys, 10));
                if (mapCapacity2 < 16) {
                    mapCapacity2 = 16;
                }
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(mapCapacity2);
                for (Object obj2 : variationKeys) {
                    String str2 = (String) obj2;
                    Boolean variation = featureToggleRepository.getVariation(str2);
                    linkedHashMap2.put(obj2, new FeatureFlag.VariationFlag(variation, false));
                }
                // Variation flags are added after the local flags, so a key present in both ends
                // up as a VariationFlag.
                hashMap.putAll(linkedHashMap2);
                return hashMap;
            case 2:
                // Wraps the holder's activity in a new ContextHolder8 on every call.
                SingleScreenActivity mainActivity = ((ActivitySettingsHolder) obj).activity;
                return new ContextHolder8(mainActivity);
            case 3:
                ModalViewHolder modalViewHolder = (ModalViewHolder) obj;
                // The modal view is always removed; the background view is removed only when one
                // exists.
                modalViewHolder.container.removeView(modalViewHolder.modalView);
                View backgroundView = modalViewHolder.getBackgroundView();
                if (backgroundView != null) {
                    modalViewHolder.container.removeView(backgroundView);
                }
                return HT2.C;
            case 4:
                // Each call creates a new store that starts from OnboardingState3(0) and uses the
                // target as its resource reference.
                return new ReduxStore<>(new OnboardingState3(0), new ScreenStateReducer3(), F62.C.Code(MarkerSub.class), (ResourceRef) obj);
            case 5:
                EmptyContextHolder emptyContextHolder = EmptyContextHolder.INSTANCE;
                ProfileViewController profileModal2 = (ProfileViewController) obj;
                profileModal2.getClass();
                // Dispatches the EmptyContextHolder singleton as the action.
                StateBinder.DefaultImpls.dispatchAction(profileModal2, emptyContextHolder);
                return HT2.C;
            case 6:
                SingleScreenActivity.Companion companion = SingleScreenActivity.Companion;
                SingleScreenActivity mainActivity2 = (SingleScreenActivity) obj;
                // Returns the target itself, cast to SingleScreenActivity.
                return mainActivity2;
            default:
                int i2 = TextField.INPUT_ID;
                TextField textField = (TextField) obj;
                Context context = textField.getContext();
                H01.L(context, "getContext(...)");
                Separator separator = new Separator(context, null, 6);
                separator.setId(TextField.SEPARATOR_ID);
                separator.setState(textField.state);
                separator.setSet(textField.config.separatorSet);
                // The field keeps a reference to the separator before the separator is added as a
                // child.
                textField.separator = separator;
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.n = 0;
                layoutParams.p = 0;
                layoutParams.c = 0;
                Context context2 = textField.getContext();
                H01.L(context2, "getContext(...)");
                // Start and end margins are 12 dp each, converted to pixels with the text field's
                // context; the top and bottom margins stay 0.
                int startMargin = ContextExtensionsKt.dpToPx(context2, 12);
                Context context3 = textField.getContext();
                H01.L(context3, "getContext(...)");
                layoutParams.setMargins(startMargin, 0, ContextExtensionsKt.dpToPx(context3, 12), 0);
                textField.addView(textField.separator, layoutParams);
                return HT2.C;
        }
    }
}
