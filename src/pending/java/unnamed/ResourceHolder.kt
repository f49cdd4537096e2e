/*
 * At construction builds three items, the first from the id the assigner gives for 0L, and exposes
 * two class names.
 */
package unnamed

class ResourceHolder(
  val http2Settings: ItemIdAssigner,
  val databaseDaos: DatabaseDaos
) {
  val connectionState = PaymentMethodsTitleItem(http2Settings.idFor(0L))
  val streamRegistry = AddCardItemDelegate()
  val flowControl = PaymentMethodJourneyReceiptsFactory()

  companion object {
    @JvmField
    val ENTRY_NAME_A: String = FootnoteTextItem::class.simpleName ?: ""
    @JvmField
    val ENTRY_NAME_B: String = FootnoteTextItem2::class.simpleName ?: ""
  }
}
