/*
 * Stacks a placeholder icon, a circular bordered user photo and an empty ripple layer in one
 * FrameLayout, all built in code rather than inflated.
 */
package com.ixratia.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.makeramen.roundedimageview.RoundedImageView
import com.ixratia.wheely.R
import unnamed.DisplayUtils

/**
 * Custom `View` with 3 layers:
 *  - [rippleView] top layer with ripple foreground
 *  - [userPicView] mid layer of user pic
 *  - [ImageView] bottom layer with default human icon
 *
 */
class UserPicView(context: Context, set: AttributeSet?) : FrameLayout(context, set) {

    val rippleView: FrameLayout
    private val placeholderView: ImageView
    val userPicView: RoundedImageView

    init {
        this.placeholderView = ImageView(context).apply {
            setImageResource(R.drawable.ic_passenger_big)
        }

        this.userPicView = RoundedImageView(context).apply {
            // Gives the photo a 1 dp grey ring, and isOval with CENTER_CROP makes the image fill a
            // circle.
            borderWidth = DisplayUtils.dpToPx(context, 1f)
            borderColor = context.getColor(R.color.grey_700)
            isOval = true
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        this.rippleView = FrameLayout(context).apply {
            // This layer holds no content, so it draws only its ripple foreground across the whole
            // view.
            foreground = resources.getDrawable(R.drawable.btn_userinfo_ripple, context.theme)
        }

        // Children added later draw on top, so this order keeps the ripple above the photo and the
        // photo above the placeholder.
        addView(placeholderView)
        addView(userPicView)
        addView(rippleView)
    }
}
