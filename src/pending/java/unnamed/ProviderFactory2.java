package unnamed;

public final class ProviderFactory2 implements TwoArgFunction {
    public final int kind;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                NonceApi api = (NonceApi) obj;
                TokenFetcher attestationProvider = (TokenFetcher) obj2;
                NullChecks.checkParameter(api, "api");
                NullChecks.checkParameter(attestationProvider, "attestationProvider");
                return new NonceAttestation(api, attestationProvider);
            }
            default: {
                FullComment comment = (FullComment) obj;
                RideContext rideContext = (RideContext) obj2;
                NullChecks.checkParameter(rideContext, "rideContext");
                return CommentFactory.createCommentContext(new CommentInputConfig.DeliveryComment(rideContext), comment, null, new OrderTag.Delivery(), null, 20);
            }
        }
    }

    public ProviderFactory2(int i) {
        this.kind = i;
    }
}
