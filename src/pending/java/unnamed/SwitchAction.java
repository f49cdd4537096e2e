/*
 * Function whose behaviour is chosen by type. Type 0 fills a notification layout from a
 * DeliveryNotification, and any other value sets a graphics layer's scale and alpha from two value
 * holders. target and argument are cast per branch, so they must match the chosen type.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class SwitchAction implements Function1 {
    public final int type;
    public final Object target;
    public final Object argument;

    public SwitchAction(Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                NotificationLayout layout = (NotificationLayout) obj;
                NullChecks.checkNotNullParameter(layout, "$this$showDeliveryNotification");
                TextView title = layout.getTitle();
                DeliveryNotification deliveryNotification = (DeliveryNotification) this.target;
                title.setText(deliveryNotification.title);
                layout.getDescription().setText(deliveryNotification.text);
                View icon = layout.getIcon();
                IconUrl iconUrl = deliveryNotification.icon;
                // The icon is hidden when there is no icon URL. The loader is still called with a
                // null source.
                icon.setVisibility(iconUrl != null ? View.VISIBLE : View.GONE);
                RidePickupNotifications ridePickupNotifications = (RidePickupNotifications) this.argument;
                // The image loader is read through the first delegated property of the
                // RidePickupNotifications argument.
                ImageLoader imageLoader = (ImageLoader) ridePickupNotifications.imageLoaderDelegate.getValue(ridePickupNotifications, RidePickupNotifications.delegatedProperties[0]);
                ImageSource imageSource = iconUrl != null ? LegalUrls.resolveUrl(iconUrl) : null;
                ImageViews.display(imageLoader.request(new MapFactory(11, layout), imageSource), layout.getIcon());
                // Clicking the layout runs ClickHandler14 with the notifications object and this
                // delivery notification.
                layout.setOnClickListener(new ClickHandler14(ridePickupNotifications, 2, deliveryNotification));
                RideContext rideContext = ridePickupNotifications.rideContext;
                NullChecks.checkNotNullParameter(rideContext, "context");
                // Replaces the subscription with an ErrandsAction.NotificationHidden built from
                // the current ride context.
                ridePickupNotifications.subscription = new ErrandsAction.NotificationHidden(rideContext);
                return Unit.INSTANCE;
            default:
                ScrollScope graphicsLayer = (ScrollScope) obj;
                NullChecks.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                ValueHolder15 valueHolder15 = (ValueHolder15) this.target;
                // Both scale axes read the same holder, so scaling stays uniform; a scale of 0.9
                // with alpha 0.5 gives a layer at 90% size and half opacity.
                graphicsLayer.setScaleX(((Number) valueHolder15.getValue()).floatValue());
                graphicsLayer.setScaleY(((Number) valueHolder15.getValue()).floatValue());
                graphicsLayer.setAlpha(((Number) ((ValueHolder15) this.argument).getValue()).floatValue());
                return Unit.INSTANCE;
        }
    }
}
