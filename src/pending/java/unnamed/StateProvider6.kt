/*
 * Extends StateProvider with access to the current BalanceModel.
 */
package unnamed

internal interface StateProvider6 : StateProvider {
    fun getBalanceModel(): BalanceModel
}
