/*
 * Stores an error code and an optional cause as final fields. Equality and hashing use both
 * values, so a StateError equals any ComponentState.ErrorInfo that reports the same code and an
 * equal cause, or a null cause when its own cause is null.
 */
package unnamed;

public final class StateError extends ComponentState.ErrorInfo {
    public final int code;
    public final Throwable cause;

    public StateError(int code, final Throwable cause) {
        this.code = code;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final int getCode() {
        return this.code;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o == this) {
            return true;
        }
        if (!(o instanceof ComponentState.ErrorInfo)) {
            return false;
        }
        final ComponentState.ErrorInfo other = (ComponentState.ErrorInfo) o;
        // Two null causes count as equal; otherwise the comparison uses this cause's equals.
        if (this.code != other.getCode() || ((this.cause != null) ? !this.cause.equals(other.getCause()) : (other.getCause() != null))) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // A null cause adds zero, so two StateErrors with equal code and cause always hash alike.
        return (this.code ^ 0xF4243) * 1000003 ^ ((this.cause == null) ? 0 : this.cause.hashCode());
    }

    @Override
    public final String toString() {
        return "StateError{code=" + this.code + ", cause=" + this.cause + "}";
    }
}
