/*
 * Abstract shape state that adds no members to AbstractShapeState.
 */
package unnamed

abstract class BaseShapeState : AbstractShapeState()
