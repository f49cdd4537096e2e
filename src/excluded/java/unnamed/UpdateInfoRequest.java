/*
 * Task that, when executed, asks the bound remote service for update info on packageName, with
 * request params built by ServiceImpl; the reply arrives through an UpdateInfoCallback holding
 * resultSource.
 */
package unnamed;

import android.os.RemoteException;

public final class UpdateInfoRequest extends CallbackTask2 {
    public final LoadResultSource resultSource;
    public final String packageName;
    public final ServiceImpl service;

    public UpdateInfoRequest(LoadResultSource source, LoadResultSource resultSource, String packageName, ServiceImpl service) {
        this.service = service;
        this.resultSource = resultSource;
        this.packageName = packageName;
        super(source);
    }

    @Override
    public final void execute() {
        LoadResultSource resultSource = this.resultSource;
        ServiceImpl service = this.service;
        String packageName = this.packageName;

        try {
            service.binding.remoteService.requestUpdateInfo(service.appPackageName,
                    ServiceImpl.buildRequestParams(service, packageName),
                    new UpdateInfoCallback(service, resultSource, packageName));
        } catch (RemoteException e) {
            // A RemoteException is logged and resultSource fails with it wrapped in a
            // RuntimeException, so readers of the result see the error.
            ServiceImpl.LOGGER.error(e, "requestUpdateInfo(%s)", packageName);
            resultSource.trySetException(new RuntimeException(e));
        }

    }
}
