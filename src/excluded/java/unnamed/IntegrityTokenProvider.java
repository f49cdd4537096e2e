/*
 * Requests an integrity token through a bound service connection after a series of checks.
 * requestToken fails the returned task early with code -2 if there is no connection, and with -14
 * if the Play Store package is missing, disabled, not signed as expected or older than 82380000.
 * It fails with -13 if the nonce is not valid Base64. Otherwise it logs the request, builds a
 * ServiceCallback holding the decoded nonce and the cloud project number, and posts a connect task
 * to the connection's handler. The returned task completes later through the shared
 * TaskCompletionSource.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.google.android.play.core.integrity.IntegrityServiceException;

public final class IntegrityTokenProvider implements IntegrityProvider {
    public final IntegrityManager manager;

    public IntegrityTokenProvider(IntegrityManager integrityManager) {
        this.manager = integrityManager;
    }

    @Override // unnamed.IntegrityProvider
    public final Task requestToken(IntegrityTokenRequest request) {
        IntegrityManager integrityManager = this.manager;
        BoundServiceConnection boundServiceConnection = integrityManager.connection;
        if (boundServiceConnection == null) {
            return TaskUtils.forException(new IntegrityServiceException(-2, null));
        }
        Context context = integrityManager.context;
        VerifierState state = SignatureVerifier.STATE;
        // Play Store version, 0 when it is missing, disabled or not signed as expected
        int versionCode = 0;
        try {
            // Flag 64 requests signatures, which verifySignatures then checks. A
            // NameNotFoundException leaves versionCode at 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.android.vending", 64);
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo != null && applicationInfo.enabled && SignatureVerifier.verifySignatures(packageInfo.signatures)) {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A versionCode of 0 from any failed check lands here too. Version 82379999 fails, while
        // 82380000 passes.
        if (versionCode < 82380000) {
            return TaskUtils.forException(new IntegrityServiceException(-14, null));
        }
        byte[] nonceBytes;
        try {
            // Flag 10 combines URL_SAFE and NO_WRAP. Malformed input throws
            // IllegalArgumentException, which is kept as the failure's cause.
            nonceBytes = Base64.decode(request.nonce, 10);
        } catch (IllegalArgumentException e) {
            return TaskUtils.forException(new IntegrityServiceException(-13, e));
        }
        Object[] args = {request};
        Logger logger = integrityManager.logger;
        logger.debug("requestIntegrityToken(%s)", args);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        ServiceCallback serviceCallback = new ServiceCallback(integrityManager, taskCompletionSource, nonceBytes, request.cloudProjectNumber, taskCompletionSource, request);
        ServiceConnectTask connectTask = new ServiceConnectTask(boundServiceConnection, taskCompletionSource, taskCompletionSource, serviceCallback);
        // The request continues on the connection's handler, so this method returns the pending
        // task before any token arrives.
        boundServiceConnection.getHandler().post(connectTask);
        return taskCompletionSource.source;
    }
}
