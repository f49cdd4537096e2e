/*
 * Records consecutive block offsets in values and writes each block through ScriptOps.writeBlock.
 */
package unnamed;

public final class BlockTable {
    public int[] blocks;
    public int size;
    public int[] values;

    public static void fill(BlockTable blockTable, BlockWriter blockWriter) {
        int length = blockTable.values.length;
        int offset = 0;
        for (int index = 0; index < length; index++) {
            // Offsets start at 0 and step by 1080, so values[2] holds 2160; values.length sets the
            // block count.
            blockTable.values[index] = offset;
            ScriptOps.writeBlock(blockTable.size, blockTable.blocks, offset, blockWriter);
            offset += 1080;
        }
    }
}
