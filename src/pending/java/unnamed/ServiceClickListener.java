// Waits: its one sender is the service picker's luggage row (SwitchLambda3 case 6), and that case needs the picker
// view (ServicePickerView, ServicePickerDeps, ServiceDetailItem.Luggage, SupportContext.LuggageAction,
// ToolbarEvents.OpenWebPage, Toolbar, ScreenTracker in no file: the build has no service picker view). Case 0 has no
// sender in any file; the pickup sheet's tab tap sends the same NavigationEvent2.OpenServicePicker.
package unnamed;

import android.content.Context;
import android.view.View;

import com.ixratia.wheely.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for two kinds of view. Kind 0 expects a PickupSheetViewHolder owner and a
 * ServiceTab payload; any other kind expects a ServiceDetailItem.Luggage owner and a
 * ServicePickerView payload. Any other combination fails at the casts with ClassCastException.
 */
public final class ServiceClickListener
        implements View.OnClickListener {

    public final int kind;

    public final Object owner;

    public final Object payload;

    public ServiceClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                ServiceTab serviceTab = (ServiceTab) payload;
                PickupSheetViewHolder holder = (PickupSheetViewHolder) owner;
                RideContext context = holder.rideContext;
                H01.F(context, "context");
                String id = serviceTab.id;
                H01.F(id, "serviceId");
                // The holder receives an OpenServicePicker event carrying its ride context and the
                // id of the tapped tab.
                holder.onReceive(new NavigationEvent2.OpenServicePicker(context, id));
                return;
            }
            default: {
                // The luggage branch first launches an analytics action event sent only to the
                // SNOWPLOW source, then asks the picker to open the luggage web page.
                ScreenTracker tracker = AnalyticsKt.screenTracker;
                kJ1[] properties = new kJ1[1];
                ServiceDetailItem.Luggage item = (ServiceDetailItem.Luggage) owner;
                // getClass throws NullPointerException here when the tracker is null, before any
                // property is built.
                tracker.getClass();
                String serviceName = item.serviceName;
                H01.F(serviceName, "serviceName");
                properties[0] = new kJ1<>("service_name", serviceName);

                MappingSequence sequence = MiscUtils3.mapping(Sequencer.asSequence(ListUtil.asList(properties)));
                LinkedHashMap map = new LinkedHashMap<>();

                // Each element goes through the sequence's transform, and the resulting pair's C
                // and Z are stored as key and value. With the single service_name property the map
                // ends with one entry; a repeated key would keep the last value.
                for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
                    Object element = iterator.next();
                    kJ1 pair = (kJ1) sequence.transform.invoke(element);
                    map.put(pair.C, pair.Z);
                }

                Map eventProperties = MapUtils.toReadOnly(map);
                List sources = kotlin.collections.CollectionsKt.listOf(EventSource.SNOWPLOW);
                ActionEvent event = new ActionEvent("Ride - Services - Details - Luggage - Open", eventProperties, sources);
                CoroutineLauncher.launch(AnalyticsKt.scope, null, null, new AnalyticsLogCoroutine(event, null), 3);

                ServicePickerView this0 = (ServicePickerView) payload;
                ServicePickerDeps deps = this0.deps;
                RideContext rideContext = deps.rideContext;

                Context context = this0.context;
                // The page title comes from the luggage details string, and the toolbar shows the
                // support title with a contact-support action for the luggage context.
                String title = context.getString(R.string.service_picker_details_luggage);
                H01.L(title, "getString(...)");
                String subtitle = context.getString(R.string.bottomsheet_support_title);
                H01.L(subtitle, "getString(...)");

                SupportContext.LuggageAction luggage = SupportContext.LuggageAction.INSTANCE;
                H01.F(luggage, "context");
                UiAction.ContactSupport contactSupport = new UiAction.ContactSupport(luggage);

                Toolbar toolbar = new Toolbar(subtitle, contactSupport);
                H01.F(rideContext, "context");
                WebUrl url = item.url;
                H01.F(url, "url");
                // The page request goes to the picker's own onReceive, with the ride context from
                // its deps and the url from the item.
                this0.onReceive(new ToolbarEvents.OpenWebPage(rideContext, title, url, toolbar));
                return;
            }
        }
    }
}
