/*
 * Has no state; toString always returns the same text, with null type and payload.
 */
package unnamed;

public final class EmptyEventRecord<T>  {

    @Override
    public final String toString() {
        return "Event{"
                + "type: null, "
                + "payload: null"
                + "}";
    }

}
