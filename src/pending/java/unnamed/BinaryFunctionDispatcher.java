package unnamed;

public final class BinaryFunctionDispatcher implements Function2 {
    public BinaryFunctionDispatcher(int i) {
        this.kind = i;
    }

    public final int kind;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                PassengerContact passenger = (PassengerContact) p0;
                OrderContext rideContext = (OrderContext) p1;
                Intrinsics.F(passenger, "passenger");
                Intrinsics.F(rideContext, "rideContext");

                DeliveryOptions.Builder options = new DeliveryOptions.Builder(new BoardKind.Delivery(),
                        new SelectionMode.Delivery());
                return new UiAction.EditPassengerInfo(passenger.name, passenger.phoneNumber, true, rideContext, options);
            }
            default: {
                int intValue = (Integer) p0;
                CoroutineElement element = (CoroutineElement) p1;
                return intValue + 1;
            }
        }
    }
}
