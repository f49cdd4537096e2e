/*
 * A remote call that fetches user properties for an app ID and name from the measurement service
 * and sends them to a receiver. If the remote call fails, the receiver gets null instead.
 */
package unnamed;

import android.os.RemoteException;

public final class GetUserPropertiesCall extends MeasurementService.RemoteCall {
  public final String appId;
  public final String name;
  public final boolean active;
  public final UserPropertiesReceiver listener;
  public final MeasurementService outer;

  public GetUserPropertiesCall(MeasurementService service, String s, String str2, boolean z, UserPropertiesReceiver receiver) {
    this.appId = s;
    this.name = str2;
    this.active = z;
    this.listener = receiver;
    this.outer = service;
    // The fields are set before the outer-instance super call, so they are in place before the
    // base constructor runs.
    service.super(true);
  }

  @Override
  public final void execute() throws RemoteException {
    MeasurementApi api = this.outer.service;
    // Fails if the outer service has no bound API, so nothing is sent.
    Checks.checkNotNull(api);
    api.getUserProperties(this.appId, this.name, this.active, this.listener);
  }

  @Override
  public final void onRemoteError() {
    // On error the receiver is still called once, with null, so callers must handle a null result.
    this.listener.receive(null);
  }
}
