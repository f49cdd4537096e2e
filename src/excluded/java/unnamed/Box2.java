/*
 * Models a parsed box tree keyed by four-character codes held as ints. LeafBox pairs a code with a
 * BitReader2 over its content. ContainerBox keeps a declared size plus separate lists of leaf and
 * container children, which the lookups scan. Each toString turns codes back into text with
 * fourCcToString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public abstract class Box2 {
    public final int type;

    public Box2(int type) {
        this.type = type;
    }

    /**
     * Takes the bytes from most to least significant, one char each; for example, 0x61626364 gives
     * "abcd".
     */
    public static String fourCcToString(int fourCcInt) {
        StringBuilder sb = new StringBuilder(4);
        sb.append((char) ((fourCcInt >> 24) & 0xFF));
        sb.append((char) ((fourCcInt >> 16) & 0xFF));
        sb.append((char) ((fourCcInt >> 8) & 0xFF));
        sb.append((char) (fourCcInt & 0xFF));
        return sb.toString();
    }

    /**
     * The mask after the arithmetic shift keeps the result between 0 and 255, even for negative
     * input. For example, 0x12345678 gives 0x12.
     */
    public static int highByte(int value) {
        return (value >> 24) & 0xFF;
    }

    public static final class LeafBox extends Box2 {
        public final BitReader2 reader;

        public LeafBox(int type, BitReader2 reader) {
            super(type);
            this.reader = reader;
        }
    }

    public static final class ContainerBox extends Box2 {
        public final long size;
        public final ArrayList leaves;
        public final ArrayList containers;

        public ContainerBox(int type, long size) {
            super(type);
            this.size = size;
            this.leaves = new ArrayList();
            this.containers = new ArrayList();
        }

        /**
         * Scans in order and returns the first leaf with a matching code, so later duplicates are
         * never found; returns null when nothing matches. Elements are cast, so anything in the
         * list that is not a LeafBox throws ClassCastException.
         */
        public final LeafBox findLeaf(int type) {
            ArrayList l = leaves;
            int count = l.size();
            for (int i = 0; i < count; i++) {
                LeafBox leaf = (LeafBox) l.get(i);
                if (leaf.type == type) {
                    return leaf;
                }
            }
            return null;
        }

        /**
         * Same first-match scan over the container list, returning null when nothing matches.
         */
        public final ContainerBox findContainer(int type) {
            ArrayList l = containers;
            int count = l.size();
            for (int i = 0; i < count; i++) {
                ContainerBox container = (ContainerBox) l.get(i);
                if (container.type == type) {
                    return container;
                }
            }
            return null;
        }

        public final String toString() {
            return fourCcToString(type) + " leaves: " + Arrays.toString(leaves.toArray()) + " containers: " + Arrays.toString(containers.toArray());
        }
    }

    public String toString() {
        return fourCcToString(type);
    }
}
