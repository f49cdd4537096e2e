/*
 * Card view that inflates a photo, a name and a rating. It exposes the name and rating as text
 * properties and the photo ImageView for callers to load into. The photo is clipped to its outline
 * at construction.
 */
package com.ixratia.app.design

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixratia.wheely.R
import unnamed.clipToOutline
import unnamed.inflateInto

class ChauffeurInfoItem(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs, R.attr.chauffeurInfoItemStyle) {

    /**
     * The getter never yields null: unset text reads back as an empty string.
     */
    var name: String?
        get() = nameView.text?.toString().orEmpty()
        set(value) {
            nameView.text = value
        }

    var rating: String?
        get() = ratingView.text?.toString().orEmpty()
        set(value) {
            ratingView.text = value
        }

    val image: ImageView
        get() = photoView

    private val photoView: ImageView
    private val nameView: TextView
    private val ratingView: TextView

    init {
        inflateInto(R.layout.view_chauffeur_info_item)
        photoView = findViewById(R.id.chauffeur_info_item_photo)
        nameView = findViewById(R.id.chauffeur_info_item_name)
        ratingView = findViewById(R.id.chauffeur_info_item_rating)
        photoView.clipToOutline()
    }
}
