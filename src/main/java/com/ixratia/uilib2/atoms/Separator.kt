package com.ixratia.uilib2.atoms

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The second library's separator line; the cells pick its style with their resources. */
class Separator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    enum class SeparatorStyle { BASE, BRANDED, TRANSLUCENT }
}
