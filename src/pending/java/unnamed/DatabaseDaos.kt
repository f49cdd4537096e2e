/*
 * Creates three items whose ids come from idFor, called with 2, 1 and 3 in that order.
 */
package unnamed

class DatabaseDaos(
    val database: ItemIdAssigner
) {
    val firstDao = IdItem(database.idFor(2))
    val secondDao = RedeemCodeAdapterItem(database.idFor(1))
    val thirdDao = FootnoteTextItem(database.idFor(3))
}
