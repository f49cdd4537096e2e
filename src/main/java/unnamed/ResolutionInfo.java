/*
 * Holds an optional size together with a type flag: EMPTY has no size and type 0, while the size
 * constructor sets type 1.
 */
package unnamed;

import android.util.Size;

public final class ResolutionInfo {
    public static final ResolutionInfo EMPTY;
    public Size size;
    public int type;

    static {
        ResolutionInfo empty = new ResolutionInfo();
        empty.size = null;
        empty.type = 0;
        EMPTY = empty;
    }

    public ResolutionInfo(Size size) {
        this.size = size;
        this.type = 1;
    }

    /**
     * Leaves size null and type 0, the same values that EMPTY sets.
     */
    public ResolutionInfo() {
    }
}
