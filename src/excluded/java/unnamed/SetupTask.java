/*
 * Builds a ServiceClient from a Token2, using the application context, the ComponentConfig
 * component and the token's key. When the token is enabled, it first initializes TransportService
 * with the application context and asks it for a factory for Destination.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class SetupTask extends KeyedFactory {

    public SetupTask(int i) {
        super(i);
    }

    @Override
    public final Object create(Object obj) {
        // A non-Token2 argument throws ClassCastException.
        Token2 token = (Token2) obj;
        Object shared = ServiceClient.DEFAULT;
        ComponentContext components = ComponentContext.getInstance();
        Context context = ComponentContext.getInstance().getApplicationContext();
        ArrayList arrayList = new ArrayList<>();
        if (token.isEnabled()) {
            TransportSink sink = new TransportSink();
            Destination destination = Destination.INSTANCE;
            // initialize has to run before getInstance in this method.
            TransportService.initialize(context);
            TransportService.getInstance().newFactory(destination);
            Destination.SUPPORTED_ENCODINGS.contains(new EncodingName("json"));
            arrayList.add(sink);
        }
        String key = token.getKey();
        Context appContext = components.getApplicationContext();
        ComponentConfig config = components.get(ComponentConfig.class);
        return new ServiceClient(appContext, config, key);
    }
}
