/*
 * Function whose behaviour is fixed by mode: 0 converts a record's value, 1 yields a new empty
 * list, 2 classifies an IOException as a connection failure, and any other mode reads a state
 * holder's name.
 */
package unnamed;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.function.Function;

public final class MappingFunction implements Function {
    public final int mode;

    public MappingFunction(int i) {
        this.mode = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ValueConverter.convert(((SourceRecord) obj).value);
            case 1:
                PY0 record = (PY0) obj;
                return new ArrayList();
            case 2:
                IOException iOException = (IOException) obj;
                boolean timedOut = iOException instanceof SocketTimeoutException;
                if (timedOut) {
                    String message = iOException.getMessage();
                    // A timeout counts only when its message is null or mentions connect timed
                    // out, so a message of Read timed out gives false.
                    return Boolean.valueOf(message == null || message.toLowerCase(Locale.ROOT).contains("connect timed out"));
                }
                // Every other exception counts only if it is a ConnectException.
                return Boolean.valueOf(iOException instanceof ConnectException);
            default:
                StateValueHolder stateValueHolder = (StateValueHolder) obj;
                return stateValueHolder.getName();
        }
    }
}
