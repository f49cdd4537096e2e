/*
 * Converts between a collection of internal signal items and a nested protocol structure of
 * resources, scopes and signals. Subclasses supply the accessors and conversions for each level.
 * The final methods fix the traversal: going out, items are grouped through GroupingConsumer;
 * coming in, the resource, scope and signal lists are flattened. The static helpers convert single
 * scope and resource records in either direction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Abstract mapper for handling conversion between internal types of the SDK and proto types in protocols.
 *
 * @param <SIGNAL_ITEM>   Actual signal class till the protocol definition.
 * @param <PROTO_SIGNAL_ITEM>   Protocol object associated to SIGNAL_ITEM.
 * @param <PROTO_DATA>   Protocol object accommodating the signal data protocol object.
 * @param <PROTO_RESOURCE_ITEM>   Protocol object accommodating the resource protocol object.
 * @param <PROTO_SCOPE_ITEM>   Protocol object accommodating the scope protocol object.
 */
public abstract class SignalMapper<SIGNAL_ITEM, PROTO_SIGNAL_ITEM, PROTO_DATA, PROTO_RESOURCE_ITEM, PROTO_SCOPE_ITEM> {
    public abstract List getResourceList(com.squareup.wire.cON con);

    public abstract Object packProtoData(HashMap hashMap);

    public abstract SIGNAL_ITEM fromProtoSignal(PROTO_SIGNAL_ITEM proto_signal_item, Resource resource, SpanData spanData);

    public abstract ResourceData getBoundary(Object resourceProto);

    public abstract List<PROTO_SCOPE_ITEM> getScopeItems(PROTO_RESOURCE_ITEM proto_resource);

    public abstract ScopeData getScopeOf(Object scopeProto);

    public abstract List<PROTO_SIGNAL_ITEM> getSignalItems(PROTO_SCOPE_ITEM proto_scope);

    public abstract SpanData getScope(SIGNAL_ITEM signal);

    public abstract Resource getSignalMeta(SIGNAL_ITEM signal);

    public abstract PROTO_SIGNAL_ITEM toProtoSignal(SIGNAL_ITEM signal);

    /**
     * Each item goes to GroupingConsumer, which fills the map, and packProtoData then turns the
     * filled map into the result; an empty collection packs an empty map.
     */
    public final PROTO_DATA buildProtoData(Collection<SIGNAL_ITEM> collection) {
        HashMap hashMap = new HashMap();
        collection.forEach(new GroupingConsumer(this, hashMap));
        return (PROTO_DATA) packProtoData(hashMap);
    }

    /**
     * Walks the resources, then their scopes, then their signals. Each resource and scope is
     * converted once, and the result is passed to every signal under it. The output keeps protocol
     * order, and empty lists add nothing.
     */
    public final ArrayList fromProtoData(com.squareup.wire.cON on) {
        ArrayList arrayList = new ArrayList();

        Iterator it = getResourceList(on).iterator();
        while (it.hasNext()) {
            PROTO_RESOURCE_ITEM proto_resource = (PROTO_RESOURCE_ITEM) it.next();
            ResourceData boundary = getBoundary(proto_resource);
            Iterator<PROTO_SCOPE_ITEM> it2 = getScopeItems(proto_resource).iterator();
            while (it2.hasNext()) {
                PROTO_SCOPE_ITEM next = it2.next();
                ScopeData scopeOf = getScopeOf(next);
                Iterator<PROTO_SIGNAL_ITEM> it3 = getSignalItems(next).iterator();
                while (it3.hasNext()) {
                    arrayList.add(fromProtoSignal(it3.next(), boundary, scopeOf));
                }
            }
        }
        return arrayList;
    }

    /**
     * The tag is copied only when it is non-null; otherwise the builder keeps its own value.
     * Attributes are gathered into a list first and then appended.
     */
    public static ScopeProto toSignalData(SpanData sig) {
        ScopeProto.Builder con = new ScopeProto.Builder();
        con.name = sig.getSource();
        if (sig.getTag() != null) {
            con.tag = sig.getTag();
        }
        ArrayList list = new ArrayList();
        sig.getAttributes().forEach(new AttributeListCollector(list));
        con.attributes.addAll(list);
        return new ScopeProto(con.name, con.tag, con.attributes, con.droppedAttributesCount, con.Z());
    }

    /**
     * An empty tag becomes null in the result.
     */
    public static ScopeData toSignalProto(ScopeProto signal, String resourceKey) {
        String str = signal.name;
        AttributeMap attributes = AttributeConverter.toAttributeMap(signal.attributes);
        String str2 = signal.tag;
        return SpanData.create(str, str2.isEmpty() ? null : str2, resourceKey == null ? null : resourceKey, attributes);
    }

    /**
     * An empty source string is stored as null, and every attribute of the protocol record is
     * copied into the new resource.
     */
    public static ResourceData toBoundaryItem(ResourceProto resourceProto, String str) {
        if (str.isEmpty()) {
            str = null;
        }
        ResourceData resourceData = Resource.DEFAULT;
        KeyValueBuilder builder = new KeyValueBuilder();
        AttributeMap attributes = AttributeConverter.toAttributeMap(resourceProto.attributes);
        String source = str;
        if (str == null) {
            source = null;
        }
        builder.putAll(attributes);
        return Resource.create(builder.build(), source);
    }

    /**
     * The collected attribute list goes through ListValidator.validate before the builder takes
     * it.
     */
    public static ResourceProto toProtoData(Resource resource) {
        ResourceProto.Builder builder = new ResourceProto.Builder();
        ArrayList list = new ArrayList();
        resource.getAttributes().forEach(new AttributeListCollector(list));
        ListValidator.validate(list);
        builder.attributes = list;
        return new ResourceProto(builder.attributes, builder.droppedAttributesCount, builder.Z());
    }
}
