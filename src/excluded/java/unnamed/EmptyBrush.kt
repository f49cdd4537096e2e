/*
 * Stateless DrawStyle singleton; BorderModifier passes it when filling rectangles.
 */
package unnamed

object EmptyBrush : DrawStyle()
