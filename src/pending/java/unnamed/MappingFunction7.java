/*
 * A one-argument function whose behaviour is chosen by kind. The kinds extract a field from a
 * state object, build a view holder or highlighter, append a period to a message, configure a
 * keyframe spec, or register a binding key by name. Each kind casts the argument to the type it
 * expects and checks it with ParamChecks.requireNotNull before using it. Kinds 4 and 8 act by side
 * effect and return VoidResult.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import kotlin.NoWhenBranchMatchedException;

public final class MappingFunction7 implements UnaryFunction {

    public final int kind;

    public MappingFunction7(int i11) {
        this.kind = i11;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Value2 value2 = (Value2) obj;
                ParamChecks.requireNotNull(value2, "it");
                return value2.payload;
            case 1:
                Context context = (Context) obj;
                ParamChecks.requireNotNull(context, "context");
                // Kind 1 resolves the emphasised text colour from the given context for the
                // highlighter.
                return new SearchHighlighter(context.getColor(com.ixratia.wheely.R.color.base_text_emphasised));
            case 2:
                ViewGroup viewGroup = (ViewGroup) obj;
                ParamChecks.requireNotNull(viewGroup, "it");
                return new AttachPhotoViewHolder(viewGroup);
            case 3:
                String str = (String) obj;
                ParamChecks.requireNotNull(str, "it");
                return new ChatAction.UpdateInput(str);
            case 4:
                CompactHashMapBuilder.Registry spec = (CompactHashMapBuilder.Registry) obj;
                ParamChecks.requireNotNull(spec, "$this$keyframes");
                // Kind 4 builds a 1332 ms keyframe track: value 0 at 666 ms with the shared
                // easing, then 290 at the end.
                spec.durationMillis = 1332;
                spec.at(666, Float.valueOf(0.0f)).easing = CircularProgressHelper.EASING;
                spec.at(spec.durationMillis, Float.valueOf(290.0f));
                return VoidResult.INSTANCE;
            case 5:
                String str2 = (String) obj;
                ParamChecks.requireNotNull(str2, "message");
                // Kind 5 adds a trailing period only when it is missing, e.g. "Saved" becomes
                // "Saved." while "Saved." is returned unchanged.
                if (!StringUtils.endsWith(str2, ".", false)) {
                    str2 = str2 + ".";
                }
                return str2;
            case 6:
                Screen.HomeScreen homeScreen = (Screen.HomeScreen) obj;
                ParamChecks.requireNotNull(homeScreen, "it");
                return homeScreen.homeChatState;
            case 7:
                OnboardingState2.IdentificationState identificationState = (OnboardingState2.IdentificationState) obj;
                ParamChecks.requireNotNull(identificationState, "it");
                return identificationState.countrySearchState;
            case 8:
                BindingRef bindingRef = (BindingRef) obj;
                ParamChecks.requireNotNull(bindingRef, "key");
                // Kind 8 indexes a binding key in RouteRegistry by class name or by Java type
                // name, depending on its subtype. Any other subtype throws
                // NoWhenBranchMatchedException.
                if (bindingRef instanceof BindingRef.ByClass) {
                    RouteRegistry.byClassName.put(ClassNames.nameOf(((BindingRef.ByClass) bindingRef).kclass), bindingRef);
                } else if (bindingRef instanceof BindingRef.ByType) {
                    RouteRegistry.byTypeName.put(ReflectionMappingKt.javaType(((BindingRef.ByType) bindingRef).type).getTypeName(), bindingRef);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return VoidResult.INSTANCE;
            case 9:
                ListHolder listHolder = (ListHolder) obj;
                ParamChecks.requireNotNull(listHolder, "it");
                int size = listHolder.items.size();
                // Kind 9 formats the key and item count, e.g. key "cart" with 3 items gives
                // "cart:3".
                return listHolder.key + ":" + size;
            case 10:
                PreferencesState preferencesState = (PreferencesState) obj;
                ParamChecks.requireNotNull(preferencesState, "it");
                return preferencesState.menuState;
            case 11:
                PaymentHolder paymentHolder = (PaymentHolder) obj;
                ParamChecks.requireNotNull(paymentHolder, "it");
                // Kind 11 pairs the response's payment methods with the current selection.
                return new Pair2<>(paymentHolder.response.getPayment_methods(), paymentHolder.selected);
            // Any kind outside 0 to 11 returns the AppState argument itself after the null check.
            default:
                AppState appState = (AppState) obj;
                ParamChecks.requireNotNull(appState, "it");
                return appState;
        }
    }
}
