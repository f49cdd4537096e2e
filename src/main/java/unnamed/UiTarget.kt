/*
 * Marker interface that adds no members beyond those of UiTargetBase.
 */
package unnamed

interface UiTarget : UiTargetBase
