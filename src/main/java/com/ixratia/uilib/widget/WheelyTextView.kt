/*
 * An open text view whose default styling comes from the wheelyTextViewStyle theme attribute;
 * attributes are optional.
 */
package com.ixratia.uilib.widget

import android.content.Context
import android.util.AttributeSet
import com.ixratia.wheely.R
import androidx.appcompat.widget.AppCompatTextView

open class WheelyTextView(context: Context, set: AttributeSet? = null) : AppCompatTextView(context, set, R.attr.wheelyTextViewStyle)
