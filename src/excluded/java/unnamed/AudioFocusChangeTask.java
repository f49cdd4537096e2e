/*
 * Runnable that applies one focus change code to the enclosing AudioFocusManager through its Code,
 * Z and C calls; codes other than -3, -2, -1 and 1 are only logged.
 */
package unnamed;

import androidx.media3.exoplayer.AudioFocusManager;

public final class AudioFocusChangeTask implements Runnable {

	public final AudioFocusManager.cON host;

	public final int focusChange;

	public AudioFocusChangeTask(AudioFocusManager.cON host, int focusChange) {
		this.host = host;
		this.focusChange = focusChange;
	}

	@Override
	public final void run() {
		AudioFocusManager audioManager = this.host.this$0;

		switch (this.focusChange) {
			case -3:
			case -2:
				// -2 and -3 share this branch, and only -2 also calls Code(0) before Z(3).
				if (this.focusChange == -2) {
					audioManager.Code(0);
					audioManager.Z(3);
				} else {
					audioManager.Z(4);
				}
				break;
			case -1:
				audioManager.Code(-1);
				audioManager.C();
				audioManager.Z(1);
				break;
			case 1:
				audioManager.Z(2);
				audioManager.Code(1);
				break;
			default:
				Logs.logUnexpected(this.focusChange, "Unknown focus change type: ", "AudioFocusManager");
				break;
		}
	}
}
