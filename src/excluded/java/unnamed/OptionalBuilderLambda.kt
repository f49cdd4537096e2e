/*
 * Configures a ListViewContract by applying its defaults first and then running
 * ViewContractDsl.block with an empty string and OptionalBlock.
 */
package unnamed

object OptionalBuilderLambda :
    Function1<ViewContract.ListViewContract, Unit> {
    override fun invoke(optional: ViewContract.ListViewContract) {
        ViewContract.ListViewContract.ListViewContractDefaults.applyDefaults(
            optional
        )
        ViewContractDsl.block(
            optional,
            "",
            OptionalBlock
        )
    }
}
