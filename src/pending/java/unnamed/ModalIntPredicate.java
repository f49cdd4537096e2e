/*
 * Int predicate whose test is chosen by a mode fixed at construction. Three shared instances cover
 * modes 0, 1 and 2, and any other mode behaves like mode 2.
 */
package unnamed;

public final class ModalIntPredicate implements SupportChecker {
    public static final ModalIntPredicate INDEX_INCREMENT = new ModalIntPredicate(0);
    public static final ModalIntPredicate NON_NEGATIVE = new ModalIntPredicate(1);
    public static final ModalIntPredicate SMALL_DIGIT = new ModalIntPredicate(2);
    public final int mode;

    public ModalIntPredicate(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean isSupported(int value) {
        switch (this.mode) {
            case 0:
                // Mode 0 supports a value when ByteUtils2.incrementIndex returns a non-zero result
                // for it.
                return ByteUtils2.incrementIndex(value) != 0;
            case 1:
                // Mode 1 accepts only 0 and 1; other values, such as 2, fail.
                return value == 0 || value == 1;
            default:
                // Mode 2, and any mode above 2, accepts 0 through 12 inclusive; 13 and every
                // negative value fail.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                        return true;
                    default:
                        return false;
                }
        }
    }
}
