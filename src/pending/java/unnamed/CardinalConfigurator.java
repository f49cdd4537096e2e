/*
 * Multi-purpose object whose behaviour depends on type and on what value holds, acting as a result
 * resolver, window-insets listener, type constructor, file-based value source and 3-D Secure
 * configurator. Every overridden method casts value to the type it expects, so constructor
 * arguments must suit the method that will be called. configure sets up and initialises the
 * Cardinal SDK, getValue loads a local testing config or builds a storage sizer, and construct
 * makes an empty EnumMap.
 */
package unnamed;

import android.view.View;

import com.braintreepayments.api.BraintreeException;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.gson.JsonIOException;
import com.ixratia.app.architecture.screens.payment.addCard.verify.threedsecure.braintree.Braintree3DSActivity;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class CardinalConfigurator implements ResultResolver, WindowInsetsListener, TypeConstructor, FileSource, ResultProvider {

    public CardinalConfigurator() {
        // Leaves value null; configure is the one method that does not read value.
        type = 1;
    }

    public CardinalConfigurator(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    public final int type;

    public Object value;

    @Override
    public Object resolve(ContinuationHandle continuation) {
        return DebugUtils.resolve(new ResolveTask(
                ((ReceiverHolder) value).flow), continuation);
    }

    @Override
    public WindowInsetValues applyInsets(WindowInsetValues insets, View view) {
        // Only the bottom, left and right insets are copied to the bar; the insets are returned
        // unchanged.
        BaseTransientBottomBar baseTransientBottomBar = (BaseTransientBottomBar) value;
        baseTransientBottomBar.g = insets.bottomInset();
        baseTransientBottomBar.h = insets.leftInset();
        baseTransientBottomBar.i = insets.rightInset();
        baseTransientBottomBar.B();
        return insets;
    }

    public void configure(Braintree3DSActivity activity, CardinalConfig cardinalConfig, PaymentRequest paymentRequest, ValidationCallbacks.Listener initializeListener) throws BraintreeException {
        // Any other environment string, compared case-insensitively, including null, selects
        // staging.
        Environment cardinalEnv = "production".equalsIgnoreCase(
                cardinalConfig.environment
        ) ? Environment.PRODUCTION : Environment.STAGING;

        CardinalOptions options = new CardinalOptions();
        options.environment = cardinalEnv;
        options.timeout = 8000;

        BraintreeOptions braintreeOptions = paymentRequest.options;
        // appName is set only when the request carries options; otherwise it stays unset.
        if (braintreeOptions != null) {
            options.appName = braintreeOptions.sdkVersion;
        }

        // configure must succeed before init runs; runtime failures in either step become
        // BraintreeException with the cause attached.
        try {
            CardinalSdk.getInstance();
            CardinalSdk.configure(activity, options);
        } catch (RuntimeException e) {
            throw new BraintreeException("Cardinal SDK configure Error.", e);
        }

        // The init service gets this configurator and the caller's listener; init also receives
        // the config's JWT.
        CardinalInitService2 cardinalInitService = new CardinalInitService2(this, initializeListener);
        try {
            CardinalSdk.getInstance();
            CardinalSdk.init(cardinalConfig.jwt, cardinalInitService);
        } catch (RuntimeException e) {
            throw new BraintreeException("Cardinal SDK init Error.", e);
        }

    }

    @Override
    public Object getValue() {
        switch (type) {
        case 5: {
            final File file = (File) ((FileSource) value).getValue();
            // A null directory yields null while a missing config file yields EMPTY, so callers
            // must handle both.
            if (file == null) {
                return null;
            }

            final File xmlConfigFile = new File(file, "local_testing_config.xml");
            if (!xmlConfigFile.exists()) {
                return SplitInstallErrorCodes.EMPTY;
            }
            // try-with-resources closes the reader on every path, including parse failures.
            try (Reader reader = new FileReader(xmlConfigFile)) {
                final XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(reader);
                final LocalTestingConfigParser configParser = new LocalTestingConfigParser(parser);
                configParser.parseChildren("local-testing-config", new WrappedValue(configParser));
                return configParser.builder.build();
            } catch (IOException | XmlPullParserException | RuntimeException e) {
                LocalTestingConfigParser.LOGGER.warn(
                        "%s can not be parsed, using default. Error: %s", "local_testing_config.xml", e.getMessage());
                return SplitInstallErrorCodes.EMPTY;
            }
        }
        default: {
            return new StorageSizer(
                    ((ContextHolder11) ((JpegEndFinder) value).payload).context
            );
        }
        }
    }

    @Override
    public Object construct() {
        Type type = (Type) this.value;
        // The key type comes from the first type argument. Example: EnumMap<TimeUnit, String>
        // gives TimeUnit.class; a raw EnumMap, or a wildcard or type-variable key, throws
        // JsonIOException.
        if (!(type instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(type2 instanceof Class)) {
            throw new JsonIOException("Invalid EnumMap type: " + type.toString());
        }
        return new EnumMap((Class) type2);
    }
}
