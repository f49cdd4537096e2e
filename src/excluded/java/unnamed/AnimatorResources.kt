/*
 * Turns an animator XML resource into an AnimatorNode and holds shared curve objects: the platform
 * bounce interpolator wrapped as a curve, a decelerate curve, and a map from platform interpolator
 * resource ids to EasingCurves values. loadAnimator opens the resource, finds the root element and
 * hands the parser and its attributes to AnimatorParsing, which builds the node. The parser is
 * closed on every exit path, whether parsing returns or throws.
 */
package unnamed

import android.content.res.Resources
import android.util.Xml
import android.view.animation.BounceInterpolator
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

object AnimatorResources {

    @JvmField
    val tagParsers = TagParserSet()

    @JvmField
    val animatorParsers = AnimatorParserSet()

    /**
     * One shared BounceInterpolator instance, wrapped by InterpolatorCurve.
     */
    @JvmField
    val bounceInterpolator = InterpolatorCurve(BounceInterpolator())

    @JvmField
    val decelerateInterpolator: DecelerateCurve = DecelerateCurve()

    // Platform interpolator resource ids mapped to their curves.
    @JvmField
    val interpolators: HashMap<Int, EasingCurve> = hashMapOf(
        android.R.anim.linear_interpolator to EasingCurves.DEFAULT_SPRING,
        android.R.interpolator.fast_out_linear_in to EasingCurves.ENTER_CURVE,
        android.R.interpolator.fast_out_slow_in to EasingCurves.EMPHASIZED_CURVE,
        android.R.interpolator.linear to EasingCurves.DEFAULT_SPRING,
        android.R.interpolator.linear_out_slow_in to EasingCurves.STANDARD_CURVE,
        android.R.interpolator.fast_out_linear_in to EasingCurves.ENTER_CURVE,
        android.R.interpolator.fast_out_slow_in to EasingCurves.EMPHASIZED_CURVE,
        android.R.interpolator.linear_out_slow_in to EasingCurves.STANDARD_CURVE,
    )

    @JvmStatic
    @Throws(
        XmlPullParserException::class,
        IOException::class
    )
    fun loadAnimator(
        id: Int,
        theme: Resources.Theme?,
        resources: Resources
    ): AnimatorNode {
        val parser = resources.getXml(id)
        try {
        val attrs = Xml.asAttributeSet(parser)
        // Skips ahead to the first start tag so the root element's name can be read; for example,
        // a file whose root is <set> goes to parseSet.
        XmlParsing.moveToStartTag(parser)
        val name = parser.name
        return if (name == TAG_ANIMATOR_SET) {
            AnimatorParsing.parseSet(theme, resources, parser, attrs)
        } else {
            // Only the two root names in the constants below are accepted; any other root name
            // throws an XmlPullParserException that names the tag.
            if (name != TAG_OBJECT_ANIMATOR) {
                throw XmlPullParserException("Unknown tag: " + parser.name)
            }
            AnimatorParsing.parseObjectAnimator(theme, resources, parser, attrs)
        }
        } finally {
            // This runs after a parse result or after an exception, so the resource parser is
            // released either way.
            parser.close()
        }
    }

    private const val TAG_OBJECT_ANIMATOR = "objectAnimator"
    private const val TAG_ANIMATOR_SET = "set"
}
