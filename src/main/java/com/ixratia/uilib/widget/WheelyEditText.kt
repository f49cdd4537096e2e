/*
 * A ReduxEditText that takes its default styling from the wheelyEditTextStyle theme attribute.
 */
package com.ixratia.uilib.widget

import android.content.Context
import android.util.AttributeSet
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R

class WheelyEditText(context: Context, set: AttributeSet?) : ReduxEditText(context, set, R.attr.wheelyEditTextStyle)
