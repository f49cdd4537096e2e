package j$.time;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAmount;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

/**
 * Held as whole seconds a_2 plus a nano-of-second b, kept in 0..999,999,999 by the factories.
 * compareTo and toString rely on that range.
 */
public final class Duration implements TemporalAmount, Comparable<Duration>, Serializable {

    public static final Duration ZERO = new Duration(0, 0);
    private static final BigInteger c = BigInteger.valueOf(1000000000L);
    private final int b;
    private final long a_2;

    static {
        Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)D)?(T(?:([-+]?[0-9]+)H)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)(?:[.,]([0-9]{0,9}))?S)?)?", Pattern.CASE_INSENSITIVE);
    }

    private Duration(long seconds, int nanos) {
        this.a_2 = seconds;
        this.b = nanos;
    }

    public static Duration between(Temporal startInclusive, Temporal endExclusive) {
        try {
            // Exact nanoseconds are tried first. If that overflows or is unsupported, the result
            // is built from whole seconds plus the nano-of-second difference.
            return e(startInclusive.e(endExclusive, ChronoUnit.NANOS));
        } catch (DateTimeException | ArithmeticException e) {
            long seconds = startInclusive.e(endExclusive, ChronoUnit.SECONDS);
            long nanoAdjustment = 0;
            try {
                ChronoField chronoField = ChronoField.NANO_OF_SECOND;
                nanoAdjustment = endExclusive.m(chronoField) - startInclusive.m(chronoField);
                // SECONDS truncates toward zero, so the sign of the nano difference needs a
                // correction. Example: from 10.8 s to 12.3 s gives 1 s and -0.5 s; this becomes 2
                // s - 0.5 s = 1.5 s.
                if (seconds > 0 && nanoAdjustment < 0) {
                    seconds++;
                } else if (seconds < 0 && nanoAdjustment > 0) {
                    seconds--;
                }
            } catch (DateTimeException ignored) {
                // nano-of-second is not available, keep whole seconds only
            }
            return f(seconds, nanoAdjustment);
        }
    }

    private static Duration d(long seconds, int nanos) {
        // Every zero result is the shared ZERO, because the constructor is only reached here. This
        // lets toString test it by identity.
        return (((long) nanos) | seconds) == 0 ? ZERO : new Duration(seconds, nanos);
    }

    private Duration k(long secondsToAdd, long nanosToAdd) {
        if ((secondsToAdd | nanosToAdd) == 0) {
            return this;
        }
        // Whole seconds of nanosToAdd go to the seconds part, and the remainder is added to b. f
        // then renormalises.
        return f(a.g(a.g(this.a_2, secondsToAdd), nanosToAdd / 1000000000L), ((long) this.b) + (nanosToAdd % 1000000000L));
    }

    public Duration abs() {
        if (this.a_2 < 0) {
            // Going through BigDecimal avoids overflow when negating Long.MIN_VALUE seconds.
            // Example: -1 s + 500,000,000 ns is -0.5 s; negated it gives 500,000,000 ns, which
            // splits into (0, 500,000,000).
            BigInteger totalNanos = BigDecimal.valueOf(this.a_2).add(BigDecimal.valueOf(this.b, 9)).multiply(BigDecimal.valueOf(-1L))
                    .movePointRight(9).toBigIntegerExact();
            BigInteger[] divRem = totalNanos.divideAndRemainder(c);
            if (divRem[0].bitLength() > 63) {
                throw new ArithmeticException("Exceeds capacity of Duration: " + totalNanos);
            }
            return f(divRem[0].longValue(), divRem[1].intValue());
        }
        return this;
    }

    public static Duration f(long seconds, long nanoAdjustment) {
        return d(a.g(seconds, a.j(nanoAdjustment, 1000000000L)), (int) a.i(nanoAdjustment, 1000000000L));
    }

    public long toMillis() {
        // Sub-millisecond nanos are dropped.
        return a.g(a.k(this.a_2, 1000L), this.b / 1000000);
    }

    @Override
    public Temporal c(Temporal temporal) {
        long seconds = this.a_2;
        // Zero parts are skipped, so ZERO returns the temporal untouched.
        if (seconds != 0) {
            temporal = temporal.o(seconds, ChronoUnit.SECONDS);
        }
        int nanos = this.b;
        return nanos != 0 ? temporal.o((long) nanos, ChronoUnit.NANOS) : temporal;
    }

    @Override
    public int compareTo(Duration duration) {
        int compare = Long.compare(this.a_2, duration.a_2);
        // Both nanos lie in 0..999,999,999, so this subtraction cannot overflow.
        return compare != 0 ? compare : this.b - duration.b;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Duration)) {
            return false;
        }
        Duration duration = (Duration) obj;
        if (this.a_2 == duration.a_2 && this.b == duration.b) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        long seconds = this.a_2;
        return this.b * 51 + ((int) (seconds ^ (seconds >>> 32)));
    }

    @Override
    public String toString() {
        if (this == ZERO) {
            return "PT0S";
        }
        long totalSeconds = this.a_2;
        long hours = totalSeconds / 3600;
        int minutes = (int) ((totalSeconds % 3600) / 60);
        int secs = (int) (totalSeconds % 60);
        StringBuilder sb = new StringBuilder(24);
        sb.append("PT");
        if (hours != 0) {
            sb.append(hours);
            sb.append('H');
        }
        if (minutes != 0) {
            sb.append(minutes);
            sb.append('M');
        }
        // Whole hours or minutes omit "0S", e.g. 3600 s prints "PT1H".
        if (secs == 0 && this.b == 0 && sb.length() > 2) {
            return sb.toString();
        }
        int nanos = this.b;
        // A negative value with nanos is stored as seconds rounded down. Example: -0.5 s is
        // seconds -1 and b 500,000,000. It prints "-0", then 2,000,000,000 - b = 1,500,000,000 is
        // trimmed to "15", and the leading 1 becomes '.', giving "PT-0.5S".
        if (secs < 0 && nanos > 0) {
            if (secs == -1) {
                sb.append("-0");
            } else {
                sb.append(secs + 1);
            }
        } else {
            sb.append(secs);
        }
        if (nanos > 0) {
            int length = sb.length();
            sb.append(secs < 0 ? 2000000000 - nanos : (long) (nanos + 1000000000));
            while (sb.charAt(sb.length() - 1) == '0') {
                sb.setLength(sb.length() - 1);
            }
            sb.setCharAt(length, '.');
        }
        sb.append('S');
        return sb.toString();
    }

    public static Duration e(long nanos) {
        long seconds = nanos / 1000000000;
        int nanoOfSecond = (int) (nanos % 1000000000);
        // Floors toward negative infinity, e.g. -1 ns gives -1 s + 999,999,999 ns.
        if (nanoOfSecond < 0) {
            nanoOfSecond = (int) (((long) nanoOfSecond) + 1000000000);
            seconds--;
        }
        return d(seconds, nanoOfSecond);
    }

    public static Duration ofMillis(long millis) {
        long seconds = millis / 1000;
        int milliOfSecond = (int) (millis % 1000);
        // Same floor rule: -1 ms gives -1 s + 999 ms.
        if (milliOfSecond < 0) {
            milliOfSecond += 1000;
            seconds--;
        }
        return d(seconds, milliOfSecond * 1000000);
    }

    public static Duration ofSeconds(long seconds) {
        return d(seconds, 0);
    }

    public static Duration ofMinutes(long minutes) {
        return d(a.k(minutes, 60L), 0);
    }

    public static Duration ofHours(long hours) {
        return d(a.k(hours, 3600L), 0);
    }

    public static Duration ofDays(long days) {
        return d(a.k(days, 86400L), 0);
    }

    public long getSeconds() {
        return this.a_2;
    }

    public Duration plus(Duration duration) {
        return k(duration.getSeconds(), (long) duration.b);
    }

    public Duration minus(Duration duration) {
        long seconds = duration.getSeconds();
        int nanos = duration.b;
        // Long.MIN_VALUE cannot be negated, so subtract Long.MAX_VALUE seconds and then one more
        // second.
        return seconds == Long.MIN_VALUE ? k(Long.MAX_VALUE, (long) (-nanos)).k(1, 0) : k(-seconds, (long) (-nanos));
    }

    public long toDays() {
        // The to* conversions truncate seconds toward zero and ignore nanos.
        return this.a_2 / 86400;
    }

    public long toHours() {
        return this.a_2 / 3600;
    }

    public long toMinutes() {
        return this.a_2 / 60;
    }

    public long toNanos() {
        return a.g(a.k(this.a_2, 1000000000L), (long) this.b);
    }
}
