/*
 * Inflates a layout holding a photo ImageView and a camera icon, exposes both for callers to fill
 * and wire up, and clips itself through ViewExtensions2.clipToOutline.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.ixratia.wheely.R
import unnamed.inflateInto
import unnamed.ViewExtensions2

class UserPhotoView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, R.attr.userPhotoViewStyle) {

    val photo: ImageView
    val cameraIcon: View

    init {
        inflateInto(this, R.layout.view_user_photo)

        photo = findViewById(R.id.user_photo_photo)
        cameraIcon = findViewById(R.id.user_photo_camera)

        ViewExtensions2.clipToOutline(this)
    }
}
