/*
 * Kotlin function object whose behavior depends on variant. Variant 0 treats the argument as a map
 * entry keyed by AddressKind, converts that kind to an AddressTypeValue, and launches tracking of
 * an address-selected action event. Every other variant returns the argument cast to ValueHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class AddressSelectedTask implements Function0 {
    public final int variant;
    public final Object argument;

    public AddressSelectedTask(int i, Object obj) {
        this.variant = i;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                LocationEvents events = Analytics.locationEvents;
                // Reads the entry's key, which throws ClassCastException if the key is not an
                // AddressKind. The key is then passed to the null check below.
                AddressKind key = (AddressKind) ((Map.Entry) this.argument).getKey();
                NullChecks.checkParameterNotNull(key, "<this>");
                int ordinal = key.ordinal();
                AddressTypeValue type;
                // Ordinals map in declaration order, so ordinal 2 gives Tertiary. An ordinal above
                // 4 throws NoWhenBranchMatchedException.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                type = AddressTypeValue.Quinary.INSTANCE;
                            } else {
                                type = AddressTypeValue.Quaternary.INSTANCE;
                            }
                        } else {
                            type = AddressTypeValue.Tertiary.INSTANCE;
                        }
                    } else {
                        type = AddressTypeValue.Secondary.INSTANCE;
                    }
                } else {
                    type = AddressTypeValue.Primary.INSTANCE;
                }
                // getClass acts as a null check on locationEvents and throws NullPointerException
                // if it is null.
                events.getClass();
                NullChecks.checkParameterNotNull(type, "type");
                MappedSequence properties = EventPropertyMapper.map(EventProperties.from(ArrayHelpers.toList(new KeyValue[]{new KeyValue<>("type", type)})));
                LinkedHashMap map = new LinkedHashMap<>();
                // Each source element is mapped through transform to a key/value pair.
                // LinkedHashMap keeps insertion order, and a later duplicate key overwrites the
                // earlier value.
                for (Iterator iterator = properties.source.iterator(); iterator.hasNext();) {
                    Object o = iterator.next();
                    KeyValue pair = (KeyValue) properties.transform.invoke(o);
                    map.put(pair.key, pair.value);
                }
                Map eventProperties = MapHelpers.normalize(map);
                List destinations = ListHelpers.single(EventSource.SNOWPLOW);
                ActionEvent event = new ActionEvent("Location Catalog - Address selected", eventProperties, destinations);
                // The tracking task is handed to CoroutineLauncher.launch in Analytics.scope, and
                // invoke then returns Unit.
                CoroutineLauncher.launch(Analytics.scope, null, null, new TrackEventTask(event, null), 3);
                return Unit.INSTANCE;
            }
            default:
                return (ValueHolder) this.argument;
        }
    }
}
