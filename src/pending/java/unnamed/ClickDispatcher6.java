package unnamed;

import android.view.View;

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
            case 0:
                RideItems.EditPickupTimeWithActions initialState = (RideItems.EditPickupTimeWithActions) item;
                // Dispatch the selection action on click.
                RideContext context = initialState.context;
                int defaultValue = DurationSupport.DEFAULT_VALUE;
                long duration = CommonHelpers2.durationOfInt(30, TimeSpanUnit.MINUTES);
                PickupTimeShortcut shortcut = PickupTimeShortcut.SHORTCUT_30_MIN;
                PickupAnalytics.SetShortcuts set = PickupAnalytics.SetShortcuts.of(initialState.analyticsData, shortcut);
                ParameterChecks.checkNotNull(context, "context");
                ZonedOffset serviceOffset = initialState.serviceOffset;
                ParameterChecks.checkNotNull(serviceOffset, "serviceOffset");
                BookingEvent.SelectPickupTimeAfter event = new BookingEvent.SelectPickupTimeAfter(context, duration, serviceOffset, set);
                ((PickupTimeViewHolder) baseViewHolder).onReceive(event);
                return;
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
