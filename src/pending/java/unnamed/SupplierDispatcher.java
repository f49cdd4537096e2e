/*
 * A no-argument supplier whose kind, fixed at construction, picks one of nine jobs on the payload,
 * which each branch casts to the type it needs. Kinds 0, 1, 2 and 5 build or return objects, 3 and
 * 7 compute pixel sizes from a context, 4 hides a view, 6 dispatches an action, and any other kind
 * returns a child view looked up by id.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvatro.api.CheckoutApiService;
import com.ixratia.app.ui.widget.WheelyProgressErrorView;

import java.io.ByteArrayInputStream;
import java.util.Map;

public final class SupplierDispatcher implements uE0 {
    public final int kind;
    public final Object payload;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Property property = PropertyParser.parse((ByteArrayInputStream) this.payload);
                    // A parse that gives NoProperty.INSTANCE, as judged by H01.C, is turned into
                    // null.
                    return H01.C(property, NoProperty.INSTANCE) ? null : property;
                }

            case 1:
                // Returns the payload unchanged, only cast.
                return (CheckoutApiService) this.payload;

            case 2:
                {
                    Provider2 p = (Provider2) this.payload;
                    ModuleScope moduleScope = new ModuleScope();
                    // Each builder runs right after currentMarker is set to its key, so it sees
                    // its own marker; builders run in the map's iteration order on one shared
                    // scope.
                    for (Map.Entry<Marker, wE0<ModuleScope, HT2>> entry : p.builders.entrySet()) {
                        Marker computedMarker = entry.getKey();
                        wE0<ModuleScope, HT2> moduleBuilder = entry.getValue();

                        H01.F(computedMarker, "<set-?>");
                        moduleScope.currentMarker = computedMarker;

                        moduleBuilder.invoke(moduleScope);
                    }
                    return moduleScope.module;
                }

            case 3:
                {
                    Context context = ((PopupDialogView) this.payload).context;
                    H01.L(context, "context");
                    // Reads a pixel size for the granularity dimension from the payload's context.
                    return DpConverter.getDimensionPixelSize(context, com.ixratia.wheely.R.dimen.dialog_popup_button_text_size_granularity);
                }

            case 4:
                ((IncomingPictureViewHolder) this.payload).downloadIndicator.setVisibility(View.GONE);
                return HT2.C;

            case 5:
                {
                    PassThroughReducer passThroughReducer;
                    InitialStateHolder d = new InitialStateHolder();
                    passThroughReducer = new PassThroughReducer();
                    // Every call builds a new store with a fresh initial state and reducer; only
                    // the payload reference is shared.
                    return new ReduxStore<>(d, passThroughReducer, ClassRefs.factory.classOf(EmptyResult.class), (ResourceRef) this.payload);
                }

            case 6:
                {
                    CountryPickerAction.ResetErrorInPhoneNumber action = CountryPickerAction.ResetErrorInPhoneNumber.INSTANCE;
                    PhoneEditViewHolder holder = (PhoneEditViewHolder) this.payload;
                    StateBinder.StateBinderDefaults.dispatchAction(holder, action);
                    return HT2.C;
                }

            case 7:
                {
                    Context context = ((RateJourneyBottomSheet) this.payload).context;
                    int i = 96;
                    // Converts a fixed 96 dp to pixels for the context's display.
                    return DpConverter.dpToPx(context, i);
                }

            default:
                {
                    int pair_count = WheelyProgressErrorView.stable;
                    WheelyProgressErrorView progressErrorView = (WheelyProgressErrorView) this.payload;
                    // Returns the payload's child with the progress_section id.
                    View view = progressErrorView.findViewById(com.ixratia.wheely.R.id.progress_section);
                    H01.L(view, "findViewById(...)");
                    return view;
                }
        }
    }

    public SupplierDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }
}
