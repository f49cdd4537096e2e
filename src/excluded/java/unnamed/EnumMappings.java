/*
 * Lookup tables that turn enum ordinals into small case numbers for switch statements, built once
 * during class initialization. Each array is sized by the number of values of its enum, and every
 * slot not assigned stays 0.
 */
package unnamed;

public final class EnumMappings {
    public static final int[] modeMap;
    public static final int[] stateMap = new int[CursorRangeResolver.valuesFor(3).length];
    public static final int[] selectionKindMap;

    static {
        try {
            // Each assignment is guarded, so a NoSuchFieldError leaves that slot at 0 instead of
            // aborting class initialization.
            stateMap[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        modeMap = new int[CursorRangeResolver.valuesFor(5).length];
        try {
            modeMap[1] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            modeMap[2] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            modeMap[3] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            modeMap[4] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        selectionKindMap = new int[SelectionKind.values().length];
        try {
            selectionKindMap[0] = 1;
        } catch (NoSuchFieldError unused7) {
        }
        try {
            selectionKindMap[1] = 2;
        } catch (NoSuchFieldError unused8) {
        }
        // Ordinals 4 and 3 map to 3 and 4, so case numbers follow assignment order, not ordinal
        // order; ordinal 2 stays 0.
        try {
            selectionKindMap[4] = 3;
        } catch (NoSuchFieldError unused9) {
        }
        try {
            selectionKindMap[3] = 4;
        } catch (NoSuchFieldError unused10) {
        }
    }
}
