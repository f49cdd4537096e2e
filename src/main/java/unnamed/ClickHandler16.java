package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 expects a FavoriteLocationEditView owner with an EditFavoriteLocationViewModel target. Any other kind
 * expects a RideDetailsScreen with a RideDetailsViewModel. A mismatch throws ClassCastException on
 * click.
 */
public final class ClickHandler16 implements View.OnClickListener {
    public final int kind;
    public final ModalView owner;
    public final Object target;

    public ClickHandler16(ModalView view, Object obj, int i) {
        this.kind = i;
        this.owner = view;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EditFavoriteLocationViewModel editFavoriteLocationState = (EditFavoriteLocationViewModel) this.target;
                FavoriteLocationEditView reviewSheet = (FavoriteLocationEditView) this.owner;
                String id = editFavoriteLocationState.getId();
                Intrinsics.checkNotNullParameter(id, "id");
                reviewSheet.dispatch(new UiAction.DeleteFavoriteLocation(id));
                return;
            default:
                RideDetailsScreen rideDetailsScreen = (RideDetailsScreen) this.owner;
                // Opens the rating of this order in edit mode: the screen's EditRating, which its middleware opens
                // with the screen's listener and the order.
                rideDetailsScreen.dispatch(new RideDetailsAction.EditRating((RideDetailsViewModel) this.target));
                return;
        }
    }
}
