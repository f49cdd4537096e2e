// Waits (tried in this pass): TextProvider, getFlowState(AppState) in no file.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

/**
 * Selector whose kind, fixed at construction, picks the projection invoke applies. Kinds 0 to 9
 * each have a case, and any other value, negatives included, reaches the default. Each branch
 * stores its value in result and breaks, so the single return yields it. Each branch calls
 * checkNotNullParameter, which throws NullPointerException for a null argument.
 */
public final class SelectorFunction4 implements Function1 {

    public final int kind;


    public SelectorFunction4(int i) {
        this.kind = i;
    }


    @Override
    public final Object invoke(Object p0) {

        Object result;
        switch (this.kind) {
            case 0: 
                ProcessorState it6 = (ProcessorState) p0;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Pairs the enabled flag with the metadata of the same state.
                Pair2 pair = new Pair2(it6.enabled, it6.metadata);
                result = pair;
                break;
            case 1: 
                CatalogState catalogState = (CatalogState) p0;
                Intrinsics.checkNotNullParameter(catalogState, "catalogState");
                ClassKey classKey;
                if (catalogState.modalState != null) {
                    Class x = catalogState.modalState.getClass();
                    // The key is built from the modal's runtime class through classKeyOf; with no
                    // modal the result is null.
                    classKey = ClassRefs.factory.classKeyOf(x);
                } else {
                    classKey = null;
                }
                result = classKey;
                break;

            case 2: 
                // Returns the input itself once it has been cast and checked.
                result = (AppState) p0;
                Intrinsics.checkNotNullParameter(result, "it");
                break;

            case 3: 
                OrderState.BookingState state = (OrderState.BookingState) p0;
                Intrinsics.checkNotNullParameter(state, "state");
                result = state.passenger;
                break;


            case 4: 
                ViewGroup it = (ViewGroup) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                // A new bottom sheet is built on every call, wrapping the given parent.
                EditFlightBottomSheet code = new EditFlightBottomSheet(it);
                result = code;
                break;
            case 5: 
                AppState appState = (AppState) p0;
                Intrinsics.checkNotNullParameter(appState, "it");
                TextProvider text = OrderStateKt.getFlowState(appState);
                String code3 = null;
                // A missing flow state yields null instead of text.
                if (text != null) {
                    code3 = text.getText();
                }
                result = code3;
                break;


            case 6: 
                TerminatedOrder state2 = (TerminatedOrder) p0;
                Intrinsics.checkNotNullParameter(state2, "it");
                String id = state2.id;
                result = id;
                break;

            case 7: 
                ProfileModal.ProfileEditModal it2 = (ProfileModal.ProfileEditModal) p0;
                Intrinsics.checkNotNullParameter(it2, "it");


                LoginState modalState = it2.modalState;

                Class code2;
                if (modalState != null) {
                    // Returns the raw Class, whereas kind 1 turns the class into a key through
                    // classKeyOf.
                    code2 = modalState.getClass();
                } else {
                    code2 = null;
                }
                result = code2;
                break;
            case 8: 
                AppState appState2 = (AppState) p0;
                Intrinsics.checkNotNullParameter(appState2, "it");
                Action4.RedeemPromoCode localState = OrderStateKt.getLocalState(appState2);
                String code4 = null;
                // With no local state the promo code is null.
                if (localState != null) {
                    code4 = localState.code;
                }
                result = code4;
                break;
            case 9: 
                Country2 code5 = (Country2) p0;
                Intrinsics.checkNotNullParameter(code5, "it");
                // Returns the country's code string.
                String country = code5.getCode();
                result = country;
                break;
            default: {
                // The cast throws ClassCastException for an input of any other type, including
                // kinds meant for another branch.
                Action4.VerifyPaymentMethod verifyPaymentMethod = (Action4.VerifyPaymentMethod) p0;
                Intrinsics.checkNotNullParameter(verifyPaymentMethod, "it");
                String treeDSecureState = verifyPaymentMethod.treeDSecureState;
                result = treeDSecureState;
                break;
            }
        }

        return result;
    }
}
