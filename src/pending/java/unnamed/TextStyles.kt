/*
 * Exposes five ShapeValues shape tokens under style names. @JvmField makes each one a plain static
 * field for Java callers.
 */
package unnamed

object TextStyles {

    @JvmField
    val titleStyle: ShapeToken = ShapeValues.titleShape

    @JvmField
    val bodyStyle: ShapeToken = ShapeValues.bodyShape

    @JvmField
    val captionStyle: ShapeToken = ShapeValues.captionShape

    @JvmField
    val subtitleStyle: ShapeToken = ShapeValues.subtitleShape

    @JvmField
    val overlineStyle: ShapeToken = ShapeValues.overlineShape

}
