/*
 * Implements several small Kotlin functions in one class, chosen by the lambdaId fixed at
 * construction. invoke casts its argument to the type its case expects, so a wrong type throws
 * ClassCastException, and an id with no case returns null. Most cases null-check the argument
 * first. They then pass it through, build an object from it, or log a Result outcome.
 */
package unnamed;

import android.content.Context;

import com.ixratia.app.ConfigValues;
import com.ixratia.app.EnvironmentProvider;
import com.ixratia.app.AppModule.EnvironmentSuffixProvider;
import com.ixratia.app.obj.ServiceOffer;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.datetime.TimeZone;

public final class ResultMapper3 implements kotlin.jvm.functions.Function1 {
    public final int lambdaId;

    public ResultMapper3(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.lambdaId) {
            case 0:
                // Identity: returns the argument unchanged once the null check passes.
                Intrinsics.checkNotNullParameter((Value2) obj, "it");
                return obj;
            case 1:
                Intrinsics.checkNotNullParameter((Context) obj, "app");
                // Builds the interactor from a new scope on the app coroutine context, the app id
                // from the current environment's library config, the system default time zone and
                // the environment suffix provider.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(AppCoroutineScope.INSTANCE.getCoroutineContext());
                ConfigValues.Libs.SendBird sendBird = EnvironmentProvider.INSTANCE.current().getLibs().getSendBird();
                TimeZone timeZone = TimeZone.Companion.currentSystemDefault();
                EnvironmentSuffixProvider environmentSuffixProvider = EnvironmentSuffixProvider.INSTANCE;
                String appId = sendBird.getAppId();
                return new SendBirdInteractor(scope, (Context) obj, appId, timeZone, environmentSuffixProvider);
            case 2:
                Intrinsics.checkNotNullParameter((String) obj, "it");
                // True only for lengths 19 to 23 inclusive: 18 and 24 give false, 19 and 23 give
                // true.
                int length = ((String) obj).length();
                return 19 <= length && length < 24;
            case 3:
                // A failed Result only logs a warning. Both outcomes return Unit, so the failure
                // does not reach the caller.
                if (Result.Companion.exceptionOrNull(((Result) obj).getValue()) != null) {
                    Logger sink = Logger.INSTANCE;
                    sink.warn("Failed to update subscriptions on login");
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                // A success logs an info line and a failure logs its throwable as an error; either
                // way Unit is returned.
                Object value = ((Result) obj).getValue();
                // A success value that is not Unit throws ClassCastException here.
                if (!(value instanceof Result.Failure)) {
                    kotlin.Unit unit = (kotlin.Unit) value;
                    Logger sink2 = Logger.INSTANCE;
                    sink2.info("push token registered for chat");
                }
                Logger sink3 = Logger.INSTANCE;
                Throwable failure = Result.Companion.exceptionOrNull(((Result) obj).getValue());
                if (failure != null) {
                    sink3.error(failure);
                }
                return kotlin.Unit.INSTANCE;
            // Cases 5, 7, 9, 11 and the default wait in pending ResultMapper3.2.java (each needs a name no file holds).
            case 6:
                kotlin.coroutines.CoroutineContext.Element coroutineElement = (kotlin.coroutines.CoroutineContext.Element) obj;
                // Any element that is not a CoroutineDispatcher maps to null.
                if (!(coroutineElement instanceof kotlinx.coroutines.CoroutineDispatcher)) {
                    coroutineElement = null;
                }
                return (kotlinx.coroutines.CoroutineDispatcher) coroutineElement;
            case 8:
                Intrinsics.checkNotNullParameter((AppState) obj, "state");
                // Takes the type of the order driver state's favorite, falling back to OTHER when
                // the state or its type is null.
                FavoriteLocationAction.AddFavoriteLocation addFavorite = OrderStateKt.getOrderDriverState((AppState) obj);
                FavoriteType favoriteType = addFavorite != null ? addFavorite.getType() : null;
                return favoriteType == null ? FavoriteType.OTHER : favoriteType;
            case 10:
                Intrinsics.checkNotNullParameter((RideScreenState2.RideDetails) obj, "it");
                // Returns the Java class of the modal state, or null when getModalState returns
                // null.
                RateStateSource rateStateSource = ((RideScreenState2.RideDetails) obj).getModalState();
                if (rateStateSource != null) {
                    return rateStateSource.getClass();
                }
                return null;
        }
        // The default case (fromText) waits in ResultMapper3.2.java with cases 5, 7, 9 and 11.
        return null;
    }
}
