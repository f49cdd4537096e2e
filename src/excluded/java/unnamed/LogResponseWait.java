/*
 * Immutable Kh1 value holding one wait time in milliseconds. Equality with any Kh1 compares only
 * the value returned by Code.
 */
package unnamed;

public final class LogResponseWait extends Kh1 {
    public final long nextRequestWaitMillis;

    public LogResponseWait(long millis) {
        this.nextRequestWaitMillis = millis;
    }

    public final long Code() {
        return this.nextRequestWaitMillis;
    }

    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj instanceof Kh1) {
            if (this.nextRequestWaitMillis != ((Kh1) obj).Code()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // Folds the long's high and low halves as Long.hashCode does, then XORs with 1000003; for
        // 5 this gives 5 ^ 1000003 = 1000006.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LogResponse{nextRequestWaitMillis=");
        return HashHelper.appendKey(this.nextRequestWaitMillis, "}", sb);
    }
}
