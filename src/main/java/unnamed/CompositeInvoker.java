package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Function1 whose behaviour is chosen by kind. target and argument are cast to kind-specific
 * types, so a mismatched kind fails with ClassCastException.
 */
public final class CompositeInvoker implements Function1 {

    public final int kind;

    public final Object target;

    public final Object argument;

    public CompositeInvoker(Object target, int i, Object argument) {
        this.kind = i;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            // Cases 1, 2 and 4 wait in pending CompositeInvoker.2.java (each needs a name no file holds).
            case 0:
                // After the bitmap loads, the target view is set to View.GONE (8) and the image
                // switches to fit-center.
                Intrinsics.checkNotNullParameter((Bitmap) obj, "it");
                ((View) target).setVisibility(8);
                ((ImageView) argument).setScaleType(ImageView.ScaleType.FIT_CENTER);
                return Unit.INSTANCE;
            case 3:
                // The history value is only null-checked. The section is built from the activity
                // and the home root view, which is passed twice.
                Intrinsics.checkNotNullParameter((ScreenState5.History) obj, "<unused var>");
                ViewGroup rootView = ((HomeScreen) argument).homeRoot;
                BaseActivity activity = (BaseActivity) target;
                return new RideHistorySection(activity, rootView, rootView);
            default:
                // Any kind other than 0 to 4 lands here. A failed outcome or a missing listener
                // for the request drops the result.
                Object result = ((Result) obj).getValue();
                if (!(result instanceof Result.Failure)) {
                    FetchVariationsResult variations = (FetchVariationsResult) result;
                    VariationsInteractor variationsInteractor = (VariationsInteractor) target;
                    Function1<FetchVariationsResult, Unit> listener = variationsInteractor.getListeners().get((AuthorizationState) argument);
                    if (listener != null) {
                        listener.invoke(variations);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
