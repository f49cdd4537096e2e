package unnamed;

import kotlin.time.DurationKt;
import android.view.View;
import kotlin.time.DurationUnit;

public final class ClickDispatcher6 implements View.OnClickListener {
    public final int kind;

    public final BaseViewHolder target;

    public final Object payload;

    public ClickDispatcher6(BaseViewHolder baseViewHolder, Object payload, int kind) {
        this.kind = kind;
        this.target = baseViewHolder;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BaseViewHolder baseViewHolder = this.target;
        Object item = this.payload;
        switch (this.kind) {
            // Case 0, the presets sheet's 30-minute click, stands inline in PickupTimeViewHolder (selectAfter).
            case 1:
                HousePickerHolder action = (HousePickerHolder) baseViewHolder;
                TwoArgFunction<PickerOrigin, String, Action2> actionFactory = action.pickerContext.actionFactory();
                Action2 invoke = actionFactory.invoke(((RideItems.HousePicker) item).origin, ((RideItems.HousePicker) item).house);
                StateBinder.StateBinderDefaults.dispatchAction(action, invoke);
                return;
            default:
                String id = ((RideDetailsViewModel) item).orderId;
                ParameterChecks.checkNotNull(id, "orderId");
                TripAction.RequestRebook action2 = new TripAction.RequestRebook(id);
                RideDetailsHolder detailsHolder = (RideDetailsHolder) baseViewHolder;
                detailsHolder.onReceive(action2);
                return;
        }
    }
}
