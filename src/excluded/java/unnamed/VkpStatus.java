/*
 * Value that pairs an int exception type with an optional remote exception; it equals any rp3 that
 * has the same two values.
 */
package unnamed;

public final class VkpStatus extends rp3 {

    public final NonNullOptional remoteException;
    public final int exceptionType;

    public VkpStatus(int exceptionType, NonNullOptional remoteException) {
        this.exceptionType = exceptionType;
        this.remoteException = remoteException;
    }

    @Override
    public final int getExceptionType() {
        return this.exceptionType;
    }

    @Override
    public final NonNullOptional getRemoteException() {
        return this.remoteException;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof rp3)) {
            return false;
        }
        rp3 other = (rp3) obj;
        // remoteException is compared with its own equals, so it has to be non-null here; the
        // constructor does not check it.
        return this.exceptionType == other.getExceptionType() && this.remoteException.equals(other.getRemoteException());
    }

    @Override
    public int hashCode() {
        // For exceptionType 2 the first term is (2 ^ 1000003) * 1000003, that is 1000001 * 1000003
        // wrapped to int, and it is then XORed with the exception's hash.
        return ((this.exceptionType ^ 1000003) * 1000003) ^ this.remoteException.hashCode();
    }

    @Override
    public String toString() {
        return "VkpStatus{exceptionType=" + this.exceptionType + ", remoteException=" + this.remoteException.toString() + "}";
    }
}
