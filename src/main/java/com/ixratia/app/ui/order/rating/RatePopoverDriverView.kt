/*
 * Shows a driver's name and a round photo loaded by Glide. A small placeholder drawable fills the
 * image while loading, on error, and when there is no URL.
 */
package com.ixratia.app.ui.order.rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ixratia.wheely.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import unnamed.bindView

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
        // The placeholder is set and any pending Glide request on this view is cleared first. This
        // stops an earlier load from finishing over the new driver, and a null URL ends with the
        // placeholder showing.
        driverImageView.setImageDrawable(context.getDrawable(R.drawable.ic_placeholder_driver_small))
        Glide.with(driverImageView).clear(driverImageView)
        if (photoUrl != null) {
            // The options' last call (e() in the first commit, a renamed Glide option) is read as
            // circleCrop, the driver's round photo.
            Glide.with(driverImageView)
                    .load(photoUrl)
                    .apply(RequestOptions()
                            .placeholder(R.drawable.ic_placeholder_driver_small)
                            .error(R.drawable.ic_placeholder_driver_small)
                            .circleCrop())
                    .into(driverImageView)
        }
    }
}
