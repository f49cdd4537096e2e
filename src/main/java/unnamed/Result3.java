/*
 * Outcome record holding a success flag, an optional message and an optional exception.
 */
package unnamed;

public class Result3 {

    public final boolean isSuccess;
    public final String message;
    public final Exception exception;

    public Result3(final boolean isSuccess, final String message, final Exception exception) {
        this.isSuccess = isSuccess;
        this.message = message;
        this.exception = exception;
    }

    /**
     * Shared success value with no message and no exception, so getMessage returns null for it.
     */
    public static final Result3 SUCCESS = new Result3(true, null, null);

    public String getMessage() {
        return this.message;
    }
}
