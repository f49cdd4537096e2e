package unnamed;

public final class RideRequestFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        PassengerContact passenger = (PassengerContact) obj;
        OrderContext rideContext = (OrderContext) obj2;
        Intrinsics.checkNotNullParameter(passenger, "passenger");
        Intrinsics.checkNotNullParameter(rideContext, "rideContext");
        return new UiAction.EditPassengerInfo(passenger.name, passenger.phone, true, rideContext, new SelectionSpec.Pair(BoardKind.Panel.INSTANCE, SelectionMode.Current.INSTANCE));
    }
}
