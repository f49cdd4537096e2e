/*
 * Holds a fixed set of tag identifiers, each created once from its numeric code through
 * TagIdFactory.fromCode when the object is first used. Each property name ends in its code, so
 * tagValue29 holds the result of fromCode(29). Creation follows declaration order, not numeric
 * order.
 */
package unnamed

object TagIds {
    val tagValue29 = TagIdFactory.fromCode(29)
    val tagValue31 = TagIdFactory.fromCode(31)
    val tagValue36 = TagIdFactory.fromCode(36)
    val tagValue50 = TagIdFactory.fromCode(50)
    val tagValue53 = TagIdFactory.fromCode(53)
    val tagValue52 = TagIdFactory.fromCode(52)
    val tagValue54 = TagIdFactory.fromCode(54)
    val tagValue73 = TagIdFactory.fromCode(73)
    val tagValue21 = TagIdFactory.fromCode(21)
    val tagValue22 = TagIdFactory.fromCode(22)
    val tagValue19 = TagIdFactory.fromCode(19)
    val tagValue20 = TagIdFactory.fromCode(20)
    val tagValue92 = TagIdFactory.fromCode(92)
    val tagValue93 = TagIdFactory.fromCode(93)
    val tagValue122 = TagIdFactory.fromCode(122)
    val tagValue123 = TagIdFactory.fromCode(123)
    val tagValue124 = TagIdFactory.fromCode(124)
    val tagValue66 = TagIdFactory.fromCode(66)
    val tagValue67 = TagIdFactory.fromCode(67)
    val tagValue112 = TagIdFactory.fromCode(112)
    val tagValue279 = TagIdFactory.fromCode(279)
    val tagValue277 = TagIdFactory.fromCode(277)
    val tagValue278 = TagIdFactory.fromCode(278)
    val tagValue61 = TagIdFactory.fromCode(61)
}
