/*
 * Callback taking an image's width and height that scales the picture view to the chat_image_width
 * dimension while keeping the image's aspect ratio, applies that size to the view's layout params,
 * and hands the same width-height pair to the callbacks' size listener.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;
import android.view.ViewGroup;

public final class ImageSizeUpdater implements TwoArgFunction {
    public final IncomingPictureViewHolder holder;
    public final ImageRequestCallbacks callbacks;

    public ImageSizeUpdater(IncomingPictureViewHolder holder, ImageRequestCallbacks callbacks) {
        this.holder = holder;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object imageWidth, Object imageHeight) {
        int intValue = ((Integer) imageWidth).intValue();
        int intValue2 = ((Integer) imageHeight).intValue();
        IncomingPictureViewHolder pictureHolder = this.holder;
        int targetWidth = pictureHolder.itemView.getResources()
                .getDimensionPixelSize(com.ixratia.wheely.R.dimen.chat_image_width);
        // Multiplying before dividing keeps integer precision: a 1200x800 image at a 600-pixel
        // width gives 800*600/1200 = 400; a zero width throws ArithmeticException.
        int targetHeight = intValue2 * targetWidth / intValue;
        Integer widthValue = targetWidth;
        Integer heightValue = targetHeight;
        Pair2 pair2 = new Pair2<>(widthValue, heightValue);
        View view = pictureHolder.getPictureView(); // a Kotlin val: read through its getter
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int intValue3 = widthValue.intValue();
        int intValue4 = heightValue.intValue();
        layoutParams.width = intValue3;
        layoutParams.height = intValue4;
        // Needed so the changed layout params take effect.
        view.requestLayout();
        this.callbacks.setSizeListener(pair2);
        return Unit.INSTANCE;
    }
}
