/*
 * Renders stored stack frames as lines of tab, "at", the frame and a newline, leaving out frames
 * whose class is under io.opentelemetry.sdk.metrics or java.lang.
 */
package unnamed;

public final class StackTraceFormatter implements StackTraceProvider {
    public final StackTraceElement[] elements;

    public StackTraceFormatter(StackTraceElement[] elements) {
        this.elements = elements;
    }

    @Override // unnamed.StackTraceProvider
    public final String format() {
        StackTraceElement[] stackTraceElementArr = this.elements;
        // Only an empty array gives the unknown-source line; if every frame is filtered out, the
        // result is an empty string.
        if (stackTraceElementArr.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (StackTraceElement stackTraceElement : stackTraceElementArr) {
                if (!stackTraceElement.getClassName().startsWith("io.opentelemetry.sdk.metrics") && !stackTraceElement.getClassName().startsWith("java.lang")) {
                    sb.append("\tat ");
                    sb.append(stackTraceElement);
                    sb.append("\n");
                }
            }
            return sb.toString();
        }
        return "\tat unknown source";
    }
}
