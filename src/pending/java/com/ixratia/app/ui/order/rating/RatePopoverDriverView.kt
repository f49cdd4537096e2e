package com.ixratia.app.ui.order.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.bindView
import unnamed.ew
import unnamed.z40

class RatePopoverDriverView(ctx: Context, attrs: AttributeSet?) : FrameLayout(ctx, attrs, 0) {
    private val driverImageView by bindView<ImageView>(R.id.rate_popover_driver_photo)
    private val driverNameView by bindView<TextView>(R.id.rate_popover_driver_name)

    init {
        View.inflate(context, R.layout.view_rate_driver, this)
    }

    fun setDriverName(driverName: String) {
        driverNameView.text = driverName
    }

    fun setDriverPhotoUrl(photoUrl: String?) {
        // The placeholder is set before anything else, so a null photoUrl shows the placeholder
        // rather than an earlier driver's photo.
        driverImageView.setImageDrawable(context.getDrawable(R.drawable.ic_placeholder_driver_small))
        ew.C(driverImageView).F(driverImageView)
        // A remote load only starts when a URL is given; the same placeholder drawable is passed
        // twice in the options below.
        if (photoUrl != null) {
            ew.C(driverImageView)
                    .c(photoUrl)
                    .E_2(z40()
                            .n(R.drawable.ic_placeholder_driver_small)
                            .b(R.drawable.ic_placeholder_driver_small)
                            .e())
                    .N(driverImageView)
        }
    }
}
