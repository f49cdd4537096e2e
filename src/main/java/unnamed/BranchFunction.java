/*
 * Turns a branch-1 input into one row model per active ride. It receives a pair of rides and chat
 * channel states and sorts the rides with the provider's comparator. For each ride it takes the
 * first channel whose order id equals the ride id, and uses it only for the unread flag. Each
 * ActiveRideViewModel gets a status title, styled pickup and dropoff text, a driver photo state
 * and an optional passenger line. The RideListState payload's provider supplies both the
 * comparator and the title formatter. Branch 3 hands an Action2 to a ReduxStore payload and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;

import com.ixratia.app.obj.Passenger;
import com.ixratia.wheely.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 type serves many unrelated callbacks. The branch picks the body, and payload
 * carries that body's captured object, which each case casts to its own type. A payload of the
 * wrong type for its branch throws ClassCastException at the first cast. Cases 1 and 3 are here
 * (the others wait in BranchFunction.2); any other branch returns null.
 */
public final class BranchFunction implements Function1 {

    /**
     * Set once in the constructor and switched on by every invoke.
     */
    public final int branch;
    /**
     * Typed Object so any captured value fits: a RideListState for branch 1 and a ReduxStore for
     * branch 3, cast where it is used on each call.
     */
    public final Object payload;

    public BranchFunction(int branch, Object payload) {
        this.branch = branch;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object it) {
        // Case 1 uses it as scratch for the channel search.
        Object foundChannel = null;
        switch (branch) {
            case 1:
                // The input must be a Pair2 with the active rides first and the chat channel
                // states second. A null pair fails the check below before any ride is mapped.
                Pair2<List<Order>, List<ChatChannelState>> ridesAndChannels = (Pair2<List<Order>, List<ChatChannelState>>) it;
                Intrinsics.checkNotNullParameter(ridesAndChannels, "<destruct>");
                final List activeRides = ridesAndChannels.getFirst();
                final List chatChannels = ridesAndChannels.getSecond();
                final ZeProvider zeProvider = ((RideListState) payload).provider;
                // getClass acts as a null check, so a RideListState without a provider throws
                // NullPointerException here, before sorting starts.
                zeProvider.getClass();
                Intrinsics.checkNotNullParameter(activeRides, "activeRides");
                Intrinsics.checkNotNullParameter(chatChannels, "chatChannels");
                // sortedWith returns a new sorted list and leaves activeRides as it was. Its sort
                // is stable, so rides the comparator calls equal keep their input order.
                final Iterable sortedRides = (Iterable) CollectionsKt.sortedWith((Iterable<Object>) activeRides, zeProvider.config);
                // collectionSizeOrDefault gives the element count for a Collection and 10
                // otherwise, so the list is presized to one slot per ride.
                final List<ActiveRideViewModel> viewModels = new ArrayList<ActiveRideViewModel>(CollectionsKt.collectionSizeOrDefault(sortedRides, 10));
                final Iterator<Order> rides = sortedRides.iterator();
                while (rides.hasNext()) {
                    final Order ride = rides.next();
                    // Scans every channel for each ride, so the cost grows with rides times
                    // channels. When two channels carry the same order id, the first one in
                    // chatChannels wins.
                    final Iterator<Object> channels = chatChannels.iterator();
                    while (true) {
                        if (channels.hasNext()) {
                            foundChannel = channels.next();
                            if (Intrinsics.areEqual((Object) ((ChatChannelState) foundChannel).getOrderId(), (Object) ride.getId())) {
                                break;
                            }
                            continue;
                        } else {
                            // Reset when the channels run out, so a ride without a channel never
                            // keeps the previous ride's match; hasUnread then comes out false.
                            foundChannel = null;
                            break;
                        }
                    }
                    final ChatChannelState chatChannelState = (ChatChannelState) foundChannel;
                    final boolean hasUnread = chatChannelState != null && ActiveRideTopPartsKt.hasUnread(chatChannelState);
                    final ActiveRideTitleFormatter activeRideTitleFormatter = (ActiveRideTitleFormatter) zeProvider.source;

                    Intrinsics.checkNotNullParameter(ride, "ride");
                    final DriverPhotoState driverPhoto;
                    // The checks run in order. Searching is tested first and wins over accepted.
                    // An accepted ride shows Loading until it has a pickup time, then None. Any
                    // other ride shows its driver's photo only when the driver, the photo URL and
                    // the resolved string all exist; otherwise it shows None.
                    if (OrderStatusUtils.isSearchingForDriver(ride)) {
                        driverPhoto = DriverPhotoState.None.INSTANCE;
                    } else if (OrderStatusUtils.isAccepted(ride)) {
                        driverPhoto = (OrderStatusUtils.hasPickupTime(ride) ? DriverPhotoState.None.INSTANCE : DriverPhotoState.Loading.INSTANCE);
                    } else {
                        final Driver driver = ride.getDriver();
                        final WheelyUrl photoUrl = driver != null ? driver.getPhoto_url() : null;
                        if (photoUrl != null) {
                            final String resolveUrlString = LegalUrls.resolveUrlString(photoUrl);
                            if (resolveUrlString != null) {
                                driverPhoto = new DriverPhotoState.Url(resolveUrlString);
                            } else {
                                driverPhoto = DriverPhotoState.None.INSTANCE;
                            }
                        } else {
                            driverPhoto = DriverPhotoState.None.INSTANCE;
                        }
                    }
                    final String id = ride.getId();
                    final Context context = activeRideTitleFormatter.getContext();
                    final String statusTitle = activeRideTitleFormatter.getStatusTitle(context, ride, false, null);
                    final Place.Site pickup = ride.getPickup();
                    // A ride without a pickup throws here, which aborts the mapping of the whole
                    // list, not just this row.
                    Intrinsics.checkNotNull(pickup);
                    final SiteFormatter siteFormatter = activeRideTitleFormatter.getSiteFormatter();
                    final String formatAddress = siteFormatter.formatAddress(pickup);
                    final String formatSubtitle = siteFormatter.formatSubtitle(pickup);
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The address goes in the Subhead style. When the subtitle is present and not
                    // blank, a word joiner, a comma and the subtitle follow in the Caption style.
                    // Address "Main St 1" with subtitle "Gate B" reads "Main St 1, Gate B", with
                    // no line break allowed before the comma. A blank subtitle leaves just "Main
                    // St 1".
                    final SpannableBuilder spannableBuilder = new SpannableBuilder();
                    spannableBuilder.pushSpan(new TextAppearanceSpan(context, R.style.PAAText_Subhead_Grey500));
                    spannableBuilder.append(formatAddress);
                    spannableBuilder.popSpan();
                    if (formatSubtitle != null && !StringUtils2.isBlank(formatSubtitle)) {
                        spannableBuilder.pushSpan(new TextAppearanceSpan(context, R.style.PAAText_Caption1_Grey400));
                        spannableBuilder.append("\u2060, ");
                        spannableBuilder.append(formatSubtitle);
                        spannableBuilder.popSpan();
                    }
                    final SpannableStringBuilder pickupText = new SpannableStringBuilder(spannableBuilder.build());
                    final Place.Site dropoff = ride.getDropoff();
                    CharSequence dropoffText;
                    // Dropoff is styled the same way as pickup. A ride without a dropoff, or a
                    // build that yields null, falls back to the localized no-dropoff title.
                    if (dropoff != null) {
                        final String formatAddress2 = siteFormatter.formatAddress(dropoff);
                        final String formatSubtitle2 = siteFormatter.formatSubtitle(dropoff);
                        Intrinsics.checkNotNullParameter(context, "context");
                        final SpannableBuilder spannableBuilder2 = new SpannableBuilder();
                        spannableBuilder2.pushSpan(new TextAppearanceSpan(context, R.style.PAAText_Subhead_Grey500));
                        spannableBuilder2.append(formatAddress2);
                        spannableBuilder2.popSpan();
                        if (formatSubtitle2 != null && !StringUtils2.isBlank(formatSubtitle2)) {
                            spannableBuilder2.pushSpan(new TextAppearanceSpan(context, R.style.PAAText_Caption1_Grey400));
                            spannableBuilder2.append("\u2060, ");
                            spannableBuilder2.append(formatSubtitle2);
                            spannableBuilder2.popSpan();
                        }
                        final CharSequence dropoffSpannable = spannableBuilder2.build();
                        if (dropoffSpannable == null) {
                            dropoffText = context.getString(R.string.order_list_no_dropoff_title);
                            Intrinsics.checkNotNullExpressionValue(dropoffText, "getString(...)");
                        } else {
                            dropoffText = dropoffSpannable;
                        }
                    } else {
                        dropoffText = context.getString(R.string.order_list_no_dropoff_title);
                        Intrinsics.checkNotNullExpressionValue(dropoffText, "getString(...)");
                    }
                    final Passenger passenger = ride.getPassenger();
                    // The passenger line is formatted with the passenger's name only when the ride
                    // has a passenger; otherwise null is passed in its place.
                    viewModels.add(new ActiveRideViewModel(id, statusTitle, pickupText, dropoffText, driverPhoto, (passenger != null) ? context.getString(R.string.rides_passenger_format, new Object[]{passenger.getName()}) : null, hasUnread));
                }
                // One view model per ride, in sorted order, so no active rides gives an empty
                // list.
                return viewModels;

            // Case 2, the chat's picture full view (StateViewHolder over the chat's modal container), stands inline in
            // ChatModalHolder (headerStateHolder).
            case 3:
                // Branch 3 expects an Action2. The store payload receives it as is, and the caller
                // gets Unit.
                final Action2 action = (Action2) it;
                Intrinsics.checkNotNullParameter(action, "$this$AddCardThreeDSecureProvider");
                ((ReduxStore) payload).onReceive(action);
                return Unit.INSTANCE;

            // Cases 0, 4-12 and the default wait in pending BranchFunction.2.java (each needs a name no file holds).
        }
        return null;
    }
}
