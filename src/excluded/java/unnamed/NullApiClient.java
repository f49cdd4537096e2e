/*
 * An API client and service connection with no working connection logic. Eight of its sixteen
 * methods throw NullPointerException through throw null, including both ServiceConnection
 * callbacks. The others do nothing or return fixed values: an empty scope set, 0, a zero-length
 * array, null or false.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public final class NullApiClient implements com.google.android.gms.common.api.Api.Client, ServiceConnection {

        @Override
        public void disconnect() {
            throw null;
        }

        @Override
        public void F(WorkSpecStore workSpecStore) {
        }

        @Override
        public void L(String str) {
            Thread.currentThread();
            throw null;
        }

        /**
         * Returns the immutable empty set, so callers can iterate over it but cannot add scopes to
         * it.
         */
        @Override
        public Set<Scope> Z() {
            return Collections.emptySet();
        }

        @Override
        public String a() {
            Preconditions.d(null);
            throw null;
        }

        @Override
        public void b(BaseClient.ConnectionCallbacks callbacks) {
            Thread.currentThread();
            throw null;
        }

        @Override
        public boolean B() {
            Thread.currentThread();
            throw null;
        }

        @Override
        public boolean C() {
            Thread.currentThread();
            throw null;
        }

        @Override
        public int d() {
            return 0;
        }

        /**
         * Returns a new zero-length array on each call.
         */
        @Override
        public ResultRecord[] e() {
            return new ResultRecord[0];
        }

        @Override
        public String f() {
            return null;
        }

        @Override
        public boolean h() {
            return false;
        }

        @Override
        public void i(AccountService accountService, Set<Scope> set) {

        }

        @Override
        public boolean c() {
            return false;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            throw null;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            throw null;
        }
    }
