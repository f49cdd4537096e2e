/*
 * A zero-argument function object that switches on classId over four receivers. Case 0 picks the
 * settled value of an anchored swipe state, and case 1 reads android_id, yielding null on any
 * failure. Case 2 builds an end-of-input message, and the remaining case inflates the splash
 * layout for the host activity.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import com.ixratia.wheely.R

import kotlin.jvm.internal.Lambda

class SwitchFunction0(
    private val classId: Int,
    private val receiver: Any?
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (classId) {
            // A pending drag target wins; otherwise the value comes from comparing the live offset
            // with the current value's anchor.
            0 -> return (receiver as AnchoredSwipeState).let { index ->
                index.dragTarget.value ?: run {
                    val starPosition = index.offset.floatValue
                    // With a NaN offset no comparison is possible, so the current value stands.
                    if (starPosition.isNaN()) return@run index.currentValue.value

                    val caret = index.currentValue.value
                    val anchors = index.anchors()
                    val targetPosition = anchors.positionOf(caret)
                    // The current value is kept when its anchor already sits at the offset or has
                    // no position.
                    if (targetPosition == starPosition || targetPosition.isNaN()) {
                        caret
                    } else if (targetPosition < starPosition) {
                        anchors.closestAnchor(true, starPosition) ?: caret
                    } else {
                        anchors.closestAnchor(false, starPosition) ?: caret
                    }
                }
            }
            // Reads the android_id from the Google services content provider as a hex string.
            1 -> return (receiver as AndroidIdProvider).let { phoneModule ->
                val authority: String = "content://com.google.android.gsf.gservices"
                val androidId = "android_id"

                var mAndroidId: String? = null
                val params = arrayOf(androidId)

                val contentUri = Uri.parse(authority)

                try {
                    val resolver: ContentResolver

                    // A null resolver makes this throw, and the outer catch turns that into a null
                    // result.
                    resolver = (phoneModule.contentResolver as ContentResolver?)!!

                    val cursor: Cursor? = resolver.query(
                        contentUri, null,
                        null, params, null
                    )

                    if (cursor != null) {
                        // The value is read from column index 1, so a cursor with no row or fewer
                        // than two columns yields null.
                        if (!cursor.moveToFirst() || cursor.columnCount < 2) {
                            cursor.close()
                        } else {
                            try {
                                val param: String? = cursor.getString(1)
                                // Decimal text becomes hex, for example "255" becomes "ff", and a
                                // negative value gives 16 hex digits; non-numeric text throws and
                                // leaves null.
                                mAndroidId = param?.let { java.lang.Long.toHexString(it.toLong()) }
                                cursor.close()
                            } catch (e: NumberFormatException) {
                                cursor.close()
                            }
                        }
                    }

                } catch (e: Exception) {
                    // Ignore
                }

                mAndroidId
            }
            2 -> return (receiver as InputParser).let { utr ->
                "Unexpected end of input: yet to parse '${utr.pendingInput}'"
            }
            else -> return ((receiver as PlatformViewRef).activity as HostActivity).let {
                // Inflated with no parent, so the caller must attach the returned group.
                View.inflate(it, R.layout.splash_screen_view, null) as ViewGroup
            }
        }
    }
}
