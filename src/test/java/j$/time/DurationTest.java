package j$.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationTest {

    @Test
    public void negativeAmountsKeepFlooredSecondsAndPrintSigned() {
        Duration halfBack = Duration.ofMillis(1500).minus(Duration.ofSeconds(2));
        assertEquals("PT-0.5S", halfBack.toString());
        assertEquals(-500, halfBack.toMillis());
        assertEquals(-1, halfBack.getSeconds());
        assertEquals(Duration.ofMillis(500), halfBack.abs());
        assertEquals("PT1H", Duration.ofMinutes(60).toString());
        assertEquals(Duration.ZERO, Duration.ofMillis(-1).plus(Duration.ofMillis(1)));
    }
}
