/*
 * Gathers a span's name, kind, parent context, attributes and optional start time through chained
 * setters, and startSpan then builds the span. startSpan picks the parent, draws a random span id,
 * inherits or creates a trace id, and asks the tracer's sampler for a decision. Recording
 * decisions produce a RecordingSpan that takes over the gathered attributes and is passed to the
 * span processor; any other decision yields a PropagatedSpan that holds only the new context.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class SpanBuilder implements ExtendedLogBuilder {
    public final String spanName;
    /**
     * Stays INTERNAL unless setSpanKind gets a non-null kind.
     */
    public SpanKind kind = SpanKind.INTERNAL;
    public ExecutionContext context;
    public LimitedAttributeMap attributes;
    public final SpanData spanData;
    public final TracerState tracer;
    public final InsetSpec clock;
    /**
     * 0 means no start time was given; startSpan then takes the time from the start event.
     */
    public long timeoutNanos = 0L;

    public SpanBuilder(String spanName, SpanData spanData, TracerState tracer, InsetSpec clock) {
        this.spanName = spanName;
        this.spanData = spanData;
        this.tracer = tracer;
        this.clock = clock;
    }

    @Override
    public final LogBuilder setSpanKind(SpanKind spanKind) {
        // A null kind is ignored and the earlier kind is kept.
        if (spanKind != null) {
            this.kind = spanKind;
        }
        return this;
    }

    @Override
    public final LogBuilder setAttribute(Keyed key, Object value) {
        addAttribute(key, value);
        return this;
    }

    @Override
    public final LogBuilder setStartTimestamp(long startTimestamp, TimeUnit unit) {
        // Negative times or a null unit leave the value unchanged; for example 5 with MILLISECONDS
        // stores 5,000,000.
        if (startTimestamp >= 0L && unit != null) {
            this.timeoutNanos = unit.toNanos(startTimestamp);
        }
        return this;
    }

    public final void addAttribute(Keyed key, Object value) {
        // Null keys, keys whose name is empty and null values are dropped silently.
        if (key != null && !key.getKey().isEmpty() && value != null) {
            LimitedAttributeMap attributes = this.attributes;
            // The map is made on first use, with limits read from clock's getStart and getEnd, so
            // a builder with no attributes never allocates one.
            if (attributes == null) {
                InsetSpec limits = this.clock;
                long start = limits.getStart();
                int end = limits.getEnd();
                attributes = this.attributes = new LimitedAttributeMap(start, end);
            }
            attributes.put(key, value);
        }
    }

    @Override
    public final LogBuilder setAttribute(String key, String value) {
        addAttribute(TaggedKey.create(AttributeType.STRING, key), value);
        return this;
    }

    @Override
    public final LogBuilder setCount(long count) {
        // The count is stored as a long attribute under the fixed key "count".
        addAttribute(TaggedKey.create(AttributeType.LONG, "count"), count);
        return this;
    }

    @Override
    public final LogBuilder setParent(ExecutionContext valueCtx) {
        if (valueCtx != null) {
            this.context = valueCtx;
        }
        return this;
    }

    @Override
    public final Span startSpan() {
        ExecutionContext parentContext = this.context;
        // Without an explicit parent the current context is used, and the parent span is taken
        // from it.
        if (parentContext == null) {
            parentContext = ExecutionContext.current();
        }
        Span parentSpan = Span.fromContext(parentContext);
        FlagHolder parentSpanContext = parentSpan.getSpanContext();
        TracerState tracerSdk = this.tracer;
        tracerSdk.idGenerator.getClass();
        Random threadView = RandomHolder.RANDOM.get();
        long idUpper;
        // Draws again until the id is nonzero.
        do {
            idUpper = threadView.nextLong();
        } while (idUpper == 0L);
        String spanId2;
        if (idUpper == 0L) {
            spanId2 = "0000000000000000";
        } else {
            // Hex-encode the 64-bit span id into 16 characters.
            char[] buf = TemporaryBuffers.chars(16);
            HexEncoder.encodeLong(idUpper, buf, 0);
            spanId2 = new String(buf, 0, 16);
        }
        String traceId2;
        SpanContext spanContext = (SpanContext) parentSpanContext;
        // An invalid parent context starts a new trace from two random longs, with the low half
        // drawn until nonzero; a valid parent passes its trace id on.
        if (!spanContext.valid) {
            Random tlrm = RandomHolder.RANDOM.get();
            long idUpper2 = tlrm.nextLong();
            long idLow;
            do {
                idLow = tlrm.nextLong();
            } while (idLow == 0L);
            traceId2 = ResourceMapper.fromLongs(idUpper2, idLow);
        } else {
            traceId2 = spanContext.traceId;
        }
        List NO_PARENT_LINKS = Collections.emptyList();
        // The sampler sees the attributes set so far, or an empty set when none were added.
        AttributeMap EMPTY_ATTRIBUTES = this.attributes == null ? EmptyAttributes.INSTANCE : this.attributes;

        ImmutableSamplingResult samplingResult =
                (ImmutableSamplingResult) tracerSdk.sampler.shouldSample(
                        parentContext, traceId2, this.spanName, this.kind, EMPTY_ATTRIBUTES, NO_PARENT_LINKS);
        SamplingDecision decision = samplingResult.decision;

        // The new context is marked SAMPLED only for RECORD_AND_SAMPLE; RECORD_ONLY and other
        // decisions get DEFAULT flags.
        SpanContext spanContext2 = SpanContextFactory.create(traceId2,
                spanId2,
                SamplingDecision.RECORD_AND_SAMPLE.equals(decision) ? TraceFlags.SAMPLED : TraceFlags.DEFAULT,
                spanContext.traceFlags,
                tracerSdk.contextSettings);
        if (SamplingDecision.RECORD_ONLY.equals(decision) || SamplingDecision.RECORD_AND_SAMPLE.equals(decision)) {
            AttributeSet samplingAttributes = samplingResult.attributes;
            if (!samplingAttributes.isEmpty()) {
                // Sampler-supplied attributes pass through addAttribute, so the same null and
                // empty-key rules apply and the map may be created here.
                samplingAttributes.forEach(
                        (attributeName, samplingAttributeValue) -> this.addAttribute(attributeName, samplingAttributeValue));
            }
            LimitedAttributeMap attributesSpanBuilder = this.attributes;
            // The map is handed to the span and the field cleared, so later setters on this
            // builder start a new map instead of changing the started span.
            this.attributes = null;
            SpanKind kindConst = this.kind;
            long timeoutNanosLocal = this.timeoutNanos;
            Logger logger = RecordingSpan.LOGGER;
            Event spanStartEvent;
            int starEventCount;
            // A recording parent shares its start event with the child; otherwise a new event is
            // stamped from the tracer clock's current time and System.nanoTime.
            if (parentSpan instanceof RecordingSpan) {
                spanStartEvent = ((RecordingSpan) parentSpan).startEvent;
                starEventCount = 0;
            } else {
                ErrorReporter tracerClock = tracerSdk.clock;
                starEventCount = 1;
                long epochNanos = tracerClock.currentTime(true);
                long nanoTime = System.nanoTime();

                spanStartEvent = new Event(tracerClock, epochNanos, nanoTime);
            }
            // With no explicit start time, a newly stamped event supplies its own epochNanos,
            // while a shared parent event is asked for now() instead.
            if (timeoutNanosLocal == 0) {
                if (starEventCount != 0) {
                    timeoutNanosLocal = spanStartEvent.epochNanos;
                } else {
                    timeoutNanosLocal = spanStartEvent.now();
                }
            }

            FlagHolder newSpanContext = parentSpan.getSpanContext();
            SpanData parentSpanData = this.spanData;
            InsetSpec startSpanClock = this.clock;
            SpanProcessor spanProcessor = tracerSdk.spanProcessor;
            ResourceData resource = tracerSdk.resource;
            RecordingSpan span = new RecordingSpan(
                    spanContext2,
                    this.spanName,
                    parentSpanData,
                    kindConst,
                    newSpanContext,
                    startSpanClock,
                    spanProcessor,
                    spanStartEvent,
                    resource,
                    attributesSpanBuilder,
                    timeoutNanosLocal);

            // The processor is told of the start only when it says it needs start callbacks.
            if (spanProcessor.isStartRequired()) {
                spanProcessor.onStart(parentContext, span);
            }
            return span;
        } else {
            // A decision outside RECORD_ONLY and RECORD_AND_SAMPLE gives a span that carries only
            // its context.
            return new PropagatedSpan(spanContext2);
        }
    }
}
