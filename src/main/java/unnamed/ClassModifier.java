/*
 * Lists the class modifier kinds; each reports its fixed code, from 0 to 3, as its size().
 */
package unnamed;

public enum ClassModifier implements ByteUtils.Sized {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;

    ClassModifier(int size) {
        this.value = size;
    }

    @Override
    public final int size() {
        return this.value;
    }
}
