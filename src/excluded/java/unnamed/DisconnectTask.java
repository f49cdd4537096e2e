/*
 * Runs when the owner's client must drop its connection after sign-out, passing the client a
 * message that names its class.
 */
package unnamed;

public final class DisconnectTask implements Runnable {
  public final WorkSpecStore owner;

  public DisconnectTask(WorkSpecStore workSpecStore) {
    this.owner = workSpecStore;
  }

  @Override
  public final void run() {
    com.google.android.gms.common.api.Api.Client client = ((ClientEntry) this.owner.store).client;
    client.L(client.getClass().getName().concat(" disconnecting because it was signed out."));
  }
}
