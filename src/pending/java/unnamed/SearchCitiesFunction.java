/*
 * Holds three captured objects and runs one of three unrelated callbacks chosen by classId,
 * casting the captured objects to the types that branch needs. Branch 0 takes an animator, sets a
 * text and refreshes a button's transition icon. Branch 1 forwards a picked zoned origin to the
 * location picker. The default branch turns a country catalog into a title row followed by one row
 * per city.
 */
package unnamed;

import android.animation.Animator;
import android.widget.ImageView;

import com.ixratia.uilib2.components.BigButton;
import com.ixratia.uilib2.particles.Text;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SearchCitiesFunction implements wE0 {
    public final int classId;
    /**
     * These three fields mean different things in each branch, and each branch casts them itself,
     * so a wrong combination fails with ClassCastException only when invoke runs.
     */
    public final Object target;
    public final Object locationType;
    public final Object pickingType;

    public SearchCitiesFunction(Object target, Object locationType, Object pickingType, int classId) {
        this.classId = classId;
        this.target = target;
        this.locationType = locationType;
        this.pickingType = pickingType;
    }

    @Override
    public final Object invoke(Object object) {
        Object invoked;
        Object pickingType = this.pickingType;
        Object locationType = this.locationType;
        Object target = this.target;
        // classId selects which of the merged lambda bodies runs
        switch (classId) {
            case 0:
                Animator animator = (Animator)object;
                H01.F(animator, "");
                ((Text)target).setText((String)locationType);
                BigButton button = (BigButton)pickingType;
                // The transition icon may be absent; then only the icon update is skipped, and the
                // text is still set.
                ImageView transitionIcon = button.transitionIcon;
                if (transitionIcon != null) {
                    transitionIcon.setImageDrawable(button.getIcon());
                }
                invoked = HT2.C;
                return invoked;
            case 1:
                SearchOrigin.ZonedOrigin newSiteTarget = (SearchOrigin.ZonedOrigin)object;
                H01.F(newSiteTarget, "newSiteTarget");
                ((LocationPickerMiddleware)target).pickLocationForSite(((LocationPickerMiddleware.PickedLocationInfo)pickingType).analyticsLocationType, (CatalogSession)locationType, newSiteTarget);
                return HT2.C;
            default:
                CountryCatalog country = (CountryCatalog)object;
                H01.F(country, "");
                List<CityCatalog> cities = country.getCities();
                String name = country.getName();
                RideContextHolder holder = (RideContextHolder)target;
                invoked = ok0.C;
                // An empty city list becomes null, so the country yields ok0.C instead of a lone
                // title row.
                if (((Collection)cities).isEmpty()) {
                    cities = null;
                }
                if (cities != null) {
                    IdAssigner idAssigner = holder.idAssigner;
                    // The title row's id comes from the id assigner, keyed by the country name.
                    Collection plus = (Collection)kotlin.collections.CollectionsKt.listOf(new TitleItem(name, idAssigner.idFor(name)));
                    Iterable<CityCatalog> cityItems = cities;
                    ArrayList items = new ArrayList<>(CollectionUtils.sizeOrDefault(cityItems, 10));
                    for (CityCatalog city : cityItems) {
                        String type = (String)locationType;
                        List<TransitCatalog.Hub> hubs;
                        // Only the types airport and railway_hub select a hub list; any other type
                        // gives null hubs for every city.
                        if (H01.C(type, "airport")) {
                            hubs = city.getAirports();
                        } else if (H01.C(type, "railway_hub")) {
                            hubs = city.getRailway_hubs();
                        } else {
                            hubs = null;
                        }
                        Action action;
                        // Cities with hubs get an action that shows their transit hubs, and the
                        // rest get the shared empty action, so every city still gets a row.
                        if (hubs != null) {
                            String cityName = city.getName();
                            RideContext rideContext = holder.rideContext;
                            H01.F(rideContext, "rideContext");
                            H01.F(type, "locationType");
                            H01.F(cityName, "currentCityName");
                            CatalogSession session = (CatalogSession)pickingType;
                            H01.F(session, "pickingRoutPointType");
                            action = new CatalogActions.CatalogShowCurrentCityTransitHubs(rideContext, type, cityName, hubs, session, false);
                        } else {
                            action = EmptyContextHolder.EmptyContextHolder;
                        }
                        items.add(new OtherCityItem(city.getName(), idAssigner.idFor(city.getName()), action));
                    }
                    // The result is the title row followed by the city rows in input order.
                    invoked = CollectionUtils2.concat(plus, items);
                }

                return invoked;
        }
    }
}
