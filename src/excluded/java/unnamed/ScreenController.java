/*
 * Declares open, pause, flush, stop and close calls, plus id and state getters.
 */
package unnamed;

public interface ScreenController {

	androidx.camera.core.impl.lpt6 getSurfaceTexture();

	void pause();

	void flush();

	void close();

	int getId();

	int getState();

	void open();

	void stop();

}
