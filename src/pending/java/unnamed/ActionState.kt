/*
 * Sealed set of exactly four singleton states, extending an2.
 */
package unnamed

sealed class ActionState : an2() {
    object ActionStateFirst : ActionState()
    object ActionStateSecond : ActionState()
    object ActionStateThird : ActionState()
    object ActionStateFourth : ActionState()
}
