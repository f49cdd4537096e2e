/*
 * Declares one static constant per log-record field, each built once at class load by c12.C from
 * two numbers and the field's name.
 */
package unnamed;

public final class LogRecordFields {
    /**
     * In every call the second number is the first times eight plus 0, 1, 2 or 5, as 11 × 8 + 1 =
     * 89; first numbers run 1 to 11 without 4.
     */
    public static final zo timeUnixNano = c12.C(1, 9, "timeUnixNano");
    public static final zo observedTimeUnixNano = c12.C(11, 89, "observedTimeUnixNano");
    public static final zo severityNumber = c12.C(2, 16, "severityNumber");
    public static final zo severityText = c12.C(3, 26, "severityText");
    public static final zo body = c12.C(5, 42, "body");
    public static final zo attributes = c12.C(6, 50, "attributes");
    public static final zo droppedAttributesCount = c12.C(7, 56, "droppedAttributesCount");
    public static final zo flags = c12.C(8, 69, "flags");
    public static final zo traceId = c12.C(9, 74, "traceId");
    public static final zo spanId = c12.C(10, 82, "spanId");
}
