/*
 * Sends a service-switch analytics event. invoke casts its four arguments, rejects a null service
 * id or name, and builds a label from the settings and the flag. It then launches a
 * ServiceSwitchEventSender on the shared analytics scope with the Picker style. A null flag fails
 * when it is unboxed to boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceInitializer implements Function4 {

    @Override
    public final Object invoke(Object idArg, Object nameArg, Object flagArg, Object settingsArg) {
        String serviceId = (String) idArg;
        String serviceName = (String) nameArg;
        boolean enabled = (Boolean) flagArg;
        ServiceSettings settings = (ServiceSettings) settingsArg;
        Intrinsics.checkNotNullParameter(serviceId, "serviceId");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");

        Analytics analytics = Defaults7.defaults;
        SelectorStyle.Picker style = SelectorStyle.Picker.INSTANCE;
        String label = LabelFactory.buildLabel(settings, enabled);
        ServiceSwitchEventSender sender = new ServiceSwitchEventSender(analytics, serviceId, serviceName, label, style, null);
        ChildManager.launch(analytics.scope, null, null, sender, 3);
        return Unit.INSTANCE;
    }
}
