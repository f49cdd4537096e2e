/*
 * Gathers small, unrelated callbacks for several listener interfaces, plus static helpers for
 * describing types, combining hashes and adding surface configs. It holds no fields, so the
 * methods share no state and can run in any order.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.BaseDao;

public final class MultiCallbackHandler
        implements CaptureUtil.ResultListener.Matcher, ListenerBase.Callback, BaseDataSource.DBJob, OnEventListener, ListenerSet3.Event2, Callback3.Handler, ResultHandler {
    @Override
    public final Object execute(Callback3.Result was) {
        return androidx.work.lPt7.C(was);
    }

    @Override
    public final void invoke(Object it) {
        Payload payload = (Payload) it;
    }

    @Override
    public final void onEvent(CurrentNetwork it) {
        // Sets the tag on the shared Logger, then logs the event's string form, which is "null"
        // for a null event.
        Logger builder = Logger.INSTANCE;
        builder.tag("DebugTelemetry");
        builder.log("[Network Change] ".concat(String.valueOf(it)));
    }

    @Override
    public final void onFailure(Exception exc) {
    }

    @Override
    public Object call(BaseDao user) {
        ((BaseChannelDao) user).clear();
        return Boolean.TRUE;
    }

    public final static String describe(
            final TypeFactory2 typeFactory, final Class<?> erasedType, StringBuilder locationBuilder) {
        // The description is appended, and the builder's whole content is returned, including any
        // earlier text.
        locationBuilder.append(typeFactory.describeClass(erasedType));
        return locationBuilder.toString();
    }

    public static int combine(int startHashCode, int hashScale, Key key) {
        // Example: start 7, scale 31 and key hash 3 give 31 * 10 = 310. Large values wrap around
        // in int arithmetic.
        int hashCode = hashScale * (startHashCode + key.hashCode());
        return hashCode;
    }

    public static void addConfigs(SurfaceConfig.ConfigType configType, SurfaceConfig.ConfigSize configSize, ConfigCollector collector, SurfaceConfig.ConfigType configType2, SurfaceConfig.ConfigSize configSize2) {
        // The two configs are added in argument order.
        collector.add(SurfaceConfig.create(configType, configSize));
        collector.add(SurfaceConfig.create(configType2, configSize2));
    }

    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        return CaptureUtil.isResultValid(totalCaptureResult, false);
    }

    @Override
    public final void onSurfaceRequest(SurfaceRequest surfaceRequest) {
        // The texture is sized to the request and detached from the GL context. The Surface over
        // it goes to the request with a releaser that holds both objects.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.size.getWidth(), surfaceRequest.size.getHeight());
        surfaceTexture.detachFromGLContext();
        Surface surface = new Surface(surfaceTexture);
        surfaceRequest.provide(surface, CommonHelpers2.getExecutor(), new SurfaceReleaser2(surface, surfaceTexture));
    }
}
