/*
 * Wraps one ResultLoader.load call as a Callable so it can be submitted to an executor, passing
 * the four constructor values through unchanged.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

public final class CameraInfoLoader implements Callable {
	public final String cameraId;
	public final Context context;
	public final List list;
	public final int mode;

	public CameraInfoLoader(String cameraId, Context context, List list, int mode) {
		this.cameraId = cameraId;
		this.context = context;
		this.list = list;
		this.mode = mode;
	}

	@Override
	public final Object call() throws Exception {
		ResultLoader.Result result;
		try {
			result = ResultLoader.load(this.cameraId, this.context, this.list, this.mode);
		} catch (Throwable e) {
			// Any Throwable, errors included, becomes a Result with code -3, so callers of call()
			// never see the exception.
			result = new ResultLoader.Result(-3);
		}
		return result;
	}
}
