/*
 * Callback run with a loaded Bitmap that sizes the holder's picture view to the chat image width
 * from resources and a height keeping the bitmap's aspect ratio, then requests layout and, when
 * built with hidePlaceholder set, hides the loading indicator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

public final class ChatImageResizer implements Function1 {
    public final OutgoingPictureViewHolder holder;
    public final boolean hidePlaceholder;

    public ChatImageResizer(OutgoingPictureViewHolder outgoingPictureViewHolder, boolean z) {
        this.holder = outgoingPictureViewHolder;
        this.hidePlaceholder = z;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        Intrinsics.checkNotNullParameter(bitmap, "");
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        OutgoingPictureViewHolder outgoingPictureViewHolder = this.holder;
        int dimensionPixelSize = outgoingPictureViewHolder.itemView.getResources().getDimensionPixelSize(com.ixratia.wheely.R.dimen.chat_image_width);
        // Integer division truncates: a 1200x800 bitmap with a 600 px width gives 800*600/1200 =
        // 400; a zero-width bitmap throws ArithmeticException.
        int scaledHeight = (height * dimensionPixelSize) / width;
        Integer targetWidth = dimensionPixelSize;
        Integer targetHeight = scaledHeight;
        View pictureImage = outgoingPictureViewHolder.getPictureImage();
        ViewGroup.LayoutParams layoutParams = pictureImage.getLayoutParams();
        int intValue = ((Number) targetWidth).intValue();
        int intValue2 = ((Number) targetHeight).intValue();
        layoutParams.width = intValue;
        layoutParams.height = intValue2;
        // Needed so the changed layout params take effect on the next pass.
        pictureImage.requestLayout();
        if (this.hidePlaceholder) {
            outgoingPictureViewHolder.getLoadingIndicator().setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
