/*
 * Implements SpanInfo on top of abstract accessors that a subclass supplies. Kind, span and parent
 * contexts, resource, scope info and start time are read from the SpanData2 returned by
 * spanData(), which is called again on every getter. Name, end time, attributes, events, links,
 * their counts and status come from their own accessors. toString builds one line from the same
 * sources and also reports hasEnded.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public abstract class SpanDataAdapter2 implements SpanInfo {

    @Override
    public final SpanKind getKind() {
        return spanData().kind;
    }

    @Override
    public final FlagHolder getSpanContext() {
        return spanData().spanContext;
    }

    @Override
    public final AttributeMap getAttributes() {
        return attributesData();
    }

    @Override
    public final Resource getResource() {
        return spanData().resource;
    }

    @Override
    public final StatusFactory getStatus() {
        return statusValue();
    }

    @Override
    public final int getTotalAttributeCount() {
        return attributeCount();
    }

    @Override
    public final SpanData getInstrumentationScopeInfo() {
        return spanData().instrumentationScopeInfo;
    }

    @Override
    public final long getStartEpochNanos() {
        return spanData().startEpochNanos;
    }

    @Override
    public final long getEndEpochNanos() {
        return endEpochNanosValue();
    }

    @Override
    public final List<LinkData> getLinks() {
        return linkList();
    }

    @Override
    public final int getTotalRecordedEvents() {
        return recordedEventCount();
    }

    @Override
    public final String getName() {
        return spanName();
    }

    @Override
    @Deprecated
    public final AbstractInfo getInstrumentationLibraryInfo() {
        // Builds the older library-info shape from the scope info's source, tag and description. A
        // null source makes requireNonNull throw NullPointerException with message "name", while
        // tag and description pass through as read.
        SpanData instrumentationScopeInfo = spanData().instrumentationScopeInfo;
        String source = instrumentationScopeInfo.getSource();
        String tag = instrumentationScopeInfo.getTag();
        String description = instrumentationScopeInfo.getDescription();
        int i = AbstractInfo.DEFAULT_FLAGS;
        Objects.requireNonNull(source, "name");
        return new BasicInfo(source, tag, description);
    }

    @Override
    public final int getTotalRecordedLinks() {
        return recordedLinkCount();
    }

    @Override
    public final List<EventData> getEvents() {
        return eventList();
    }

    @Override
    public final FlagHolder getParentSpanContext() {
        return spanData().parentSpanContext;
    }

    @Override
    public final String toString() {
        // spanData() is called six times while building this string.
        return "SpanData{spanContext=" + spanData().spanContext + ", parentSpanContext=" + spanData().parentSpanContext + ", resource=" + spanData().resource + ", instrumentationScopeInfo=" + spanData().instrumentationScopeInfo + ", name=" + spanName() + ", kind=" + spanData().kind + ", startEpochNanos=" + spanData().startEpochNanos + ", endEpochNanos=" + endEpochNanosValue() + ", attributes=" + attributesData() + ", totalAttributeCount=" + attributeCount() + ", events=" + eventList() + ", totalRecordedEvents=" + recordedEventCount() + ", links=" + linkList() + ", totalRecordedLinks=" + recordedLinkCount() + ", status=" + statusValue() + ", hasEnded=" + hasEnded() + "}";
    }

    /**
     * The getters above are final and only forward to these methods, so changing what a span
     * reports means implementing these.
     */
    public abstract AttributeMap attributesData();

    /**
     * Supplies the shared span record behind six getters and toString; this class calls it once
     * per field read and does not cache the result.
     */
    public abstract SpanData2 spanData();

    public abstract long endEpochNanosValue();

    /**
     * hasEnded has no getter in this class and is read only by toString.
     */
    public abstract boolean hasEnded();

    public abstract String spanName();

    public abstract List<EventData> eventList();

    public abstract List<LinkData> linkList();

    public abstract StatusFactory statusValue();

    public abstract int attributeCount();

    public abstract int recordedEventCount();

    public abstract int recordedLinkCount();
}
