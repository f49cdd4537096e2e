/*
 * Maps each PickupStatus case to its AnimationParams value; the when has no else branch, so a new
 * status case must be mapped here before the code compiles.
 */
package unnamed

fun PickupStatus.toInterpolator() = when (this) {
    PickupStatus.NeutralStatus -> AnimationParams.NEUTRAL
    PickupStatus.NoDataStatus -> AnimationParams.NO_DATA
    PickupStatus.DragAndDropStatus -> AnimationParams.DRAG_AND_DROP
    PickupStatus.ProgressStatus -> AnimationParams.PROGRESS
    PickupStatus.PrebookStatus -> AnimationParams.PREBOOK
    PickupStatus.ArrivedStatus -> AnimationParams.ARRIVED
    is PickupStatus.EtaStatus -> AnimationParams.ETA
    is PickupStatus.PickupTimeStatus -> AnimationParams.PICKUP_TIME
}
