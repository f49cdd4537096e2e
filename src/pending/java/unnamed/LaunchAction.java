/*
 * When invoked, turns the request's loading state off through DeliveryArtworkItem.setLoading and
 * returns VoidResult.
 */
package unnamed;

public final class LaunchAction implements NoArgFunction {
    public final DeliveryArtworkItem item;
    public final ArtworkRequest request;

    public LaunchAction(DeliveryArtworkItem item, ArtworkRequest request) {
        this.item = item;
        this.request = request;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        DeliveryArtworkItem.setLoading(this.request, false);
        return VoidResult.INSTANCE;
    }
}
