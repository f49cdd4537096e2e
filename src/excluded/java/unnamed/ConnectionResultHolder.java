/*
 * Pairs a ConnectionResult, checked non-null at construction, with an int status code; both fields
 * are final.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionResultHolder {
    public final ConnectionResult connectionResult;
    public final int statusCode;

    public ConnectionResultHolder(ConnectionResult connectionResult3, int i) {
        Checks.checkNotNull(connectionResult3);
        this.connectionResult = connectionResult3;
        this.statusCode = i;
    }
}
