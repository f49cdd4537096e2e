/*
 * Fixed membership test over integer codes. isSupported accepts a set of single values and
 * contiguous ranges and rejects everything else. The class holds no state beyond the shared
 * INSTANCE.
 */
package unnamed;

public final class RetryableStatusPolicy implements ScopeMatcher {
    public static final RetryableStatusPolicy INSTANCE = new RetryableStatusPolicy();

    @Override // unnamed.ScopeMatcher
    public final boolean isSupported(int i) {
        // These five single codes are accepted at once.
        if (i == 200 || i == 300 || i == 302 || i == 312 || i == 15000) {
            return true;
        }
        // 304 and 305 skip the switches and are accepted. Every other code passes through nested
        // switches, each checking one range and falling to the next on a miss.
        if (!(i == 304 || i == 305)) {
            // The accepted ranges are 0–6, 9–13, 43–45, 220–227, 238–243 and 314–316. For example,
            // 7, 228 and 301 reach the innermost default and return false, while 226 and 315
            // return true.
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    break;
                default:
                    switch (i) {
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                            break;
                        default:
                            switch (i) {
                                case 43:
                                case 44:
                                case 45:
                                    break;
                                default:
                                    switch (i) {
                                        case 220:
                                        case 221:
                                        case 222:
                                        case 223:
                                        case 224:
                                        case 225:
                                        case 226:
                                        case 227:
                                            break;
                                        default:
                                            switch (i) {
                                                case 238:
                                                case 239:
                                                case 240:
                                                case 241:
                                                case 242:
                                                case 243:
                                                    break;
                                                default:
                                                    switch (i) {
                                                        case 314:
                                                        case 315:
                                                        case 316:
                                                            break;
                                                        default:
                                                            return false;
                                                    }
                                            }
                                    }
                            }
                    }
            }
        }
        // Reached by 304, 305 and every break out of a matched range.
        return true;
    }
}
