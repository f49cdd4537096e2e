/*
 * Maps one input to one output chosen by kind. Some branches read a field or derive a value from
 * app or processor state, one builds a view holder from a ViewGroup, and two pick a singleton
 * event or setting. Each branch casts p0 to its own type, so an input of the wrong type throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

import com.ixratia.app.obj.User2;

/**
 * One Function1 holds ten projections. kind picks one, and any kind above 9 uses the last
 * branch.
 */
public final class ProjectionFunction implements Function1 {

    public final int kind;


    public ProjectionFunction(int i) {
        this.kind = i;
    }


    @Override
    public final Object invoke(Object p0) {

        // No case 3 label exists, so kind 3 and any negative kind reach the default branch as
        // well.
        switch (this.kind) {
            case 0: 
                ConfirmationEvent it = (ConfirmationEvent) p0;
                Intrinsics.F(it, "it");
                int code3 = it.kind;
                PaymentEvent event;
                // Only code 0 counts as cancelled; every other code dispatches the finished event,
                // and the branch returns Unit.
                if (code3 == 0) {
                    PaymentEvent.FeatureModuleDialogConfirmationCancelled cancelled = PaymentEvent.FeatureModuleDialogConfirmationCancelled.INSTANCE;
                    event = cancelled;
                } else {
                    event = PaymentEvent.FeatureModuleDialogConfirmationFinished.INSTANCE;
                }
                ActionDispatcher.Companion.dispatch(event);
                return Unit.INSTANCE;
            case 1: 
                ProcessorState it2 = (ProcessorState) p0;
                Intrinsics.F(it2, "it");
                // Kind 1 returns the input itself after the null check.
                return it2;
            case 2: 
                ProcessorState it3 = (ProcessorState) p0;
                Intrinsics.F(it3, "it");
                return it3.value;
            // Case 3, the registry's Context (the Application itself), stands inline in
            // unnamed.AppModule.define.
            case 4: 
                ViewGroup it4 = (ViewGroup) p0;
                Intrinsics.F(it4, "it");
                return new SupportViewHolder(it4);
            case 5: 
                AppState appState = (AppState) p0;
                Intrinsics.F(appState, "it");
                Action4 action =  appState.action;
                Action4.EmailForCorporateReceipts emailForCorporateReceipts;
                // Any action that isn't an EmailForCorporateReceipts yields null instead of
                // failing.
                if (action instanceof Action4.EmailForCorporateReceipts) {
                    emailForCorporateReceipts = (Action4.EmailForCorporateReceipts) action;
                } else {
                    emailForCorporateReceipts = null;
                }
                return emailForCorporateReceipts;
            case 6: 
                TerminatedOrder state = (TerminatedOrder) p0;
                Intrinsics.F(state, "it");
                return state.code;
            case 7: 
                AppState it5 = (AppState) p0;
                Intrinsics.F(it5, "it");
                // The location is turned into a key through LocationKey.of.
                return LocationKey.of(it5.location);
            case 8: 
                Boolean toggle = (Boolean) p0;
                ReceiptEmailSetting setting;
                // This branch has no Intrinsics.F call; a null input throws NullPointerException
                // at unboxing.
                if (toggle.booleanValue()) {
                    setting = ReceiptEmailSetting.EnablePersonalReceipts.INSTANCE;
                } else {
                    setting = ReceiptEmailSetting.DisablePersonalReceipts.INSTANCE;
                }
                return setting;
            case 9: 
                AppState appState2 = (AppState) p0;
                Intrinsics.F(appState2, "it");
                ProfileModal profileModal = OrderStateKt.getOrderStateRoot(appState2);
                User2 profile = OrderStateKt.getOrderUser(appState2);
                Pair2 code;
                // The pair is formed only when both the root and the user exist; if either is
                // missing the result is null.
                if (profileModal != null && profile != null) {
                    code = new Pair2(profileModal, profile);
                } else {
                    code = null;
                }
                return code;
            default: 
                // The cast only checks the type: the value is otherwise ignored and Unit is
                // returned, so an input that isn't a Result throws ClassCastException.
                Result result = (Result) p0;
                return Unit.INSTANCE;
        }
    }
}
