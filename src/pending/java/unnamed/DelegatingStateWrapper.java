package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.Iterator;

/**
 * One wrapper serves several unrelated interfaces. Each method casts target to the type it
 * expects, so only the methods matching the type the wrapper was built with work; the others throw
 * ClassCastException.
 */
public class DelegatingStateWrapper implements ObjectFactory, LayoutMetrics2, DragHandler, ServiceContext {
    public final Object target;

    @Override
    public Context getContext() {
        return ((MeasurementService) this.target).context;
    }

    @Override
    public MeasurementClock getClock() {
        return ((MeasurementService) this.target).clock;
    }

    @Override
    public MeasurementLogger getLogger() {
        MeasurementLogger logger = ((MeasurementService) this.target).logger;
        // The logger and scheduler must pass the initialized check, while the store and utils
        // below only need to have been created.
        MeasurementService.requireInitialized(logger);
        return logger;
    }

    @Override
    public MeasurementScheduler getScheduler() {
        MeasurementScheduler scheduler = ((MeasurementService) this.target).scheduler;
        MeasurementService.requireInitialized(scheduler);
        return scheduler;
    }

    public MeasurementStore getStore() {
        MeasurementStore store = ((MeasurementService) this.target).store;
        MeasurementService.requireCreated(store);
        return store;
    }

    public MeasurementUtils getUtils() {
        MeasurementUtils utils = ((MeasurementService) this.target).utils;
        MeasurementService.requireCreated(utils);
        return utils;
    }

    public MeasurementSettings getSettings() {
        return ((MeasurementService) this.target).settings;
    }

    @Override
    public MeasurementConfig getConfig() {
        return ((MeasurementService) this.target).config;
    }

    public void verifyOnWorkerThread() {
        MeasurementScheduler scheduler = ((MeasurementService) this.target).scheduler;
        MeasurementService.requireInitialized(scheduler);
        scheduler.checkOnWorkerThread();
    }

    // A single-character code maps to a status; anything else stays uninitialized.
    public static DelegatingStateWrapper forChar(String str) {
        ConsentStatus status = (TextUtils.isEmpty(str) || str.length() > 1) ? ConsentStatus.UNINITIALIZED : ConsentStatusParser.fromChar(str.charAt(0));
        return new DelegatingStateWrapper(status);
    }

    @Override
    public int getColumns() {
        return CollectionUtils.last(((PagerScrollState) this.target).layoutInfo().visibleItems()).getIndex();
    }

    @Override
    public void setSize(int i, int i2) {
        PagerScrollState state = (PagerScrollState) this.target;
        // The pixel offset becomes a fraction of one page plus spacing. For example, 150 px over a
        // 300 px page with spacing gives 0.5.
        float fraction = ((float) i2) / state.pageSizeWithSpacing();
        ScrollPosition position = state.scrollPosition;
        position.currentIndexState.setIndex(i);
        position.anchorState.update(i);
        position.offsetState.setOffset(fraction);
        position.cachedKey = null;
        // With no handle set, no remeasure is requested.
        RemeasureHandle remeasureHandle = (RemeasureHandle) state.remeasurementHolder.getValue();
        if (remeasureHandle != null) {
            remeasureHandle.remeasure();
        }
    }

    @Override
    public int getRows() {
        return ((PagerScrollState) this.target).rowCount();
    }

    @Override
    public int getCount() {
        return ((PagerScrollState) this.target).count;
    }

    @Override
    public float getWeight(int i) {
        float e;
        PagerScrollState state = (PagerScrollState) this.target;
        Iterator it = state.layoutInfo().visibleItems().iterator();
        Object obj;
        // Linear search of the visible items for index i; obj is left null when none matches.
        do {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
        } while (((PageItemInfo) obj).getIndex() != i);
        PageItemInfo itemInfo = (PageItemInfo) obj;
        if (itemInfo == null) {
            // Item not visible: estimate its offset from its distance in pages. For example, i=5,
            // current 3, page 100, spacing 10 gives 2*110 = 220; with fraction 0.5 and
            // pageSizeWithSpacing 110 that becomes 220 - 55 = 165.
            float distance = ((float) i) - state.currentIndex();
            int pageSize = state.pageSize();
            e = distance * (((PageLayoutInfo) state.layoutInfoState.getValue()).spacing + pageSize);
            e -= state.currentOffsetFraction() * state.pageSizeWithSpacing();
        } else {
            e = itemInfo.offset();
        }
        return e;
    }

    @Override
    public int getOrientation() {
        return ((PagerScrollState) this.target).orientation;
    }

    @Override
    public Object handleDrag(DragScopes.Scope state, Float distanceX, Float velocityX, DragProgress.Callback properties, SuspendContinuation continuation) {
        float floatValue = distanceX.floatValue();
        float floatValue2 = velocityX.floatValue();
        // The target keeps the drag distance's magnitude but takes the velocity's sign. For
        // example, distance -40 with velocity 300 gives 40.
        Object animateValue = AnimateValueKt.animateValue(state, ((float) Math.signum((double) floatValue2)) * Math.abs(floatValue), floatValue, MiscHelpers.animationState(0.0F, floatValue2, 28), (DecaySpec) this.target, properties, continuation);
        // A suspended marker is returned untouched so the coroutine can resume later.
        if (animateValue == SuspendMarker.COROUTINE_SUSPENDED) {
            return animateValue;
        } else {
            return (AnimationOutcome) animateValue;
        }
    }

    public String invokeWithString(String str) {
        Object invoke = ((MapFactory) this.target).invoke(str);
        // Results that are not strings give null.
        return invoke instanceof String ? (String) invoke : null;
    }

    @Override
    public Object construct() {
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            // Only EnumSet<E> with a concrete class argument can be built. A raw type or a type
            // variable or wildcard argument throws JsonIOException.
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (elementType instanceof Class) {
                return EnumSet.noneOf((Class) elementType);
            }
            StringBuilder stringBuilder = new StringBuilder("Invalid EnumSet type: ");
            stringBuilder.append(type.toString());
            throw new JsonIOException(stringBuilder.toString());
        }
        StringBuilder stringBuilder2 = new StringBuilder("Invalid EnumSet type: ");
        stringBuilder2.append(type.toString());
        throw new JsonIOException(stringBuilder2.toString());
    }

    public DelegatingStateWrapper(Object delegate) {
        this.target = delegate;
    }

    /**
     * Null is rejected here, unlike the Object constructor.
     */
    public DelegatingStateWrapper(MeasurementService target) {
        ArgumentChecks.checkNotNull(target);
        this.target = target;
    }

    public DelegatingStateWrapper(ServiceProvider serviceProvider) {
        NullChecks.checkParameterNotNull(serviceProvider, "serviceProvider");
        this.target = serviceProvider;
    }
}
