/*
 * Models a smart-card command and serializes it with toBytes(). The header is always cla, ins, p1
 * and p2; non-empty data adds an lc byte and the data, and le is always the last byte.
 */
package unnamed

class ApduCommand(
    val cla: Int,
    val ins: Int,
    val p1: Int,
    val p2: Int,
    val lc: Int,
    val le: Int,
    val data: ByteArray?
) {
    /**
     * Takes cla, ins and p1 from the instruction, sets lc to the data length (0 for null), and
     * sets p2 and le to 0.
     */
    constructor(
        instruction: ApduInstruction,
        data: ByteArray?
    ) : this(
        cla = instruction.cla,
        ins = instruction.ins,
        p1 = instruction.p1,
        p2 = 0,
        lc = data?.size ?: 0,
        le = 0,
        data = data
    )

    /**
     * Fixes cla to 0, ins to 178 and data to empty, so toBytes() gives just the four header bytes
     * plus le.
     */
    constructor(
        p1: Int,
        p2: Int,
        le: Int
    ) : this(
        cla = 0,
        ins = 178,
        p1 = p1,
        p2 = p2,
        lc = 0,
        le = le,
        data = ByteArray(0)
    )

    /**
     * With 3 data bytes the array is 9 long: header at 0..3, lc at 4, data at 5..7 and le at 8.
     * Without data it is 5 long, and le sits at index 4.
     */
    fun toBytes(): ByteArray {
        val (index, result) = when {
            data != null && data.isNotEmpty() -> 5 to ByteArray(5 + data.size + 1)
            else -> 4 to ByteArray(4 + 1)
        }

        result[0] = cla.toByte()
        result[1] = ins.toByte()
        result[2] = p1.toByte()
        result[3] = p2.toByte()

        var newIndex = index
        if (data != null && data.isNotEmpty()) {
            result[4] = lc.toByte()
            System.arraycopy(data, 0, result, 5, data.size)
            newIndex += data.size
        }
        // The slot still holds 0 from allocation, so this stores le truncated to one byte.
        result[newIndex] = (result[newIndex] + le).toByte()
        return result
    }
}
