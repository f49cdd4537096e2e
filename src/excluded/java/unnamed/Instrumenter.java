/*
 * Wraps an operation in a tracing span. startOperation names and starts a span from the request,
 * lets listeners, attribute collectors and context providers run, and passes the new context
 * through the operation listeners. endOperation records any unwrapped error, gathers end
 * attributes, completes the listeners in reverse order, calls the response handler and ends the
 * span. The constructor copies the builder's lists into arrays once. When transform factories are
 * present, it adds listeners created from a metrics handle with the same name, version and schema
 * URL. endOperation reads the span and listeners from the context that startOperation returned.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public final class Instrumenter<REQUEST, RESPONSE> {

    /**
     * Context key for the operation listener array; endOperation prefers an array found under this
     * key over its own field.
     */
    public static final SubjectPayloadBuilder startListenersKey = new SubjectPayloadBuilder(0, "instrumenter-start-operation-listeners");

    public static final KindDefaults DEFAULT_SPAN_KIND = KindDefaults.DEFAULT;

    public final String name;

    public final SpanFactory tracerProvider;

    public final StringMapper<? super REQUEST> requestIdentifier;

    public final RequestListener<? super REQUEST>[] requestListeners;

    public final AttributesCollector<? super REQUEST, ? super RESPONSE>[] responseListeners;

    public final SuppressionHolder propagation;

    public final RequestSource<? super REQUEST>[] processors;

    public final RequestFactory<? super REQUEST> requestFilter;

    public final ResponseCallback3<? super REQUEST, ? super RESPONSE> responseHandler;

    /**
     * Holds the builder's operation listeners followed by one listener per transform factory, in
     * that order.
     */
    public final FrameTransform[] operationListeners;

    public final boolean enabled;

    public final ExceptionUnwrapper spanKindExtractor;

    public Instrumenter(InstrumenterBuilder<REQUEST, RESPONSE> builder) {
        this.name = builder.name;
        TelemetryProvider telemetry = builder.telemetry;
        SpanFactoryProvider p = telemetry.tracing();
        String str = builder.name;
        SpanFactoryBuilder factoryBuilder = p.named(str);
        String str2 = builder.version;
        if (str2 != null) {
            factoryBuilder.version(str2);
        }
        String code = builder.schemaUrl();
        if (code != null) {
            factoryBuilder.schemaUrl(code);
        }
        this.tracerProvider = factoryBuilder.build();
        this.requestIdentifier = builder.requestIdentifier;
        this.requestFilter = builder.requestFilter;
        this.responseHandler = builder.responseHandler;
        this.requestListeners = (RequestListener[]) builder.requestListeners.toArray(new RequestListener[0]);
        ArrayList arrayList = builder.responseListeners;
        this.responseListeners = (AttributesCollector[]) arrayList.toArray(new AttributesCollector[0]);
        this.processors = (RequestSource[]) builder.processors.toArray(new RequestSource[0]);
        ArrayList arrayList2 = builder.transformFactories;
        ArrayList arrayList3 = builder.operationListeners;
        List listeners;
        // Without factories the operation listeners are copied as they are, and no metrics handle
        // is built.
        if (arrayList2.isEmpty()) {
            listeners = new ArrayList(arrayList3);
        } else {
            int size = arrayList3.size();
            int size2 = arrayList2.size() + size;
            // Presized to hold the existing listeners plus one created listener per factory.
            ArrayList arrayList5 = new ArrayList(size2);
            arrayList5.addAll(arrayList3);
            MetricsBuilder code2 = telemetry.metrics().builder(str);
            String str3 = builder.version;
            if (str3 != null) {
                code2.withVersion(str3);
            }
            String code3 = builder.schemaUrl();
            if (code3 != null) {
                code2.withSchemaUrl(code3);
            }
            MetricsHandle build = code2.build();
            for (Object factory : arrayList2) {
                arrayList5.add(((FrameTransformFactory) factory).create(build));
            }
            listeners = arrayList5;
        }
        this.operationListeners = (FrameTransform[]) listeners.toArray(new FrameTransform[0]);
        this.spanKindExtractor = builder.exceptionUnwrapper;
        this.enabled = builder.enabled;
        // The suppression strategy is built from the set of values extracted from those response
        // collectors that pass the instance-of filter, mapped and flattened.
        Set set = (Set) arrayList.stream().filter(new InstanceOfPredicate()).map(new ExtractorMapper(0)).flatMap(new ExtractorFlattener(0)).collect(Collectors.toSet());
        SuppressionStrategy c = InstrumenterBuilder.suppressionFactory.create(set);
        this.propagation = new SuppressionHolder(c);
    }

    public final void endOperation(ExecutionContext context, REQUEST request, RESPONSE response, Throwable th) {
        TraceSpan span = TraceSpan.fromContext(context);
        if (th != null) {
            // The throwable is unwrapped before recording, so both the span and the collectors
            // below receive the unwrapped form.
            th = this.spanKindExtractor.unwrapException(th);
            span.recordException(th);
        }
        AttributeSet attributes = new AttributeSet();
        for (AttributesCollector<? super REQUEST, ? super RESPONSE> collector : this.responseListeners) {
            collector.onEnd(attributes, context, request, response, th);
        }
        span.putAll(attributes);
        // An array stored in the context at start wins, so end completes the same listeners that
        // start applied.
        FrameTransform[] transforms = (FrameTransform[]) context.get(startListenersKey);
        if (transforms == null) {
            transforms = this.operationListeners;
        }
        if (transforms.length != 0) {
            long nanoTime = System.nanoTime();
            // Iterates backwards so the last listener applied at start is completed first; all
            // listeners share one nanoTime reading.
            int length = transforms.length - 1;
            while (length >= 0) {
                transforms[length].complete(context, attributes, nanoTime);
                length--;
            }
        }
        SpanResult responseContext = new SpanResult(span);
        this.responseHandler.onResponse(responseContext, request, response, th);
        // The span ends last, after the response handler has received it.
        span.end();
    }

    public final ExecutionContext startOperation(ExecutionContext context, REQUEST request) {
        ExecutionContext context1 = context;
        // This kind sets the span kind and, when it is SERVER, also enables the server span update
        // further down.
        TraceKind parentContext = this.requestFilter.kind();
        String cacheName = this.requestIdentifier.map(request);
        TraceSpanBuilder tracer = this.tracerProvider.builder(cacheName).withKind(parentContext);
        for (RequestListener<? super REQUEST> listener : this.requestListeners) {
            listener.onRequest();
        }
        AttributeSet attributes = new AttributeSet();
        for (AttributesCollector<? super REQUEST, ? super RESPONSE> collector : this.responseListeners) {
            collector.onStart(attributes, context1, request);
        }
        for (RequestSource<? super REQUEST> source : this.processors) {
            // Each provider's context replaces the previous one, so only the last provider's
            // result becomes the parent.
            context1 = source.provide();
        }
        // Validity is read from the parent context before the new span starts; an invalid parent
        // span also causes the new span to be stored under SPAN_KEY.
        boolean a = ((SpanContextInfo) TraceSpan.fromContext(context1).spanContext()).valid;
        tracer.setAttributes(attributes);
        TraceSpan jw1 = tracer.setParent(context1).start();
        ExecutionContext context3 = context1.withSpan(jw1);
        if (this.operationListeners.length != 0) {
            long nanoTime = System.nanoTime();
            for (int i = 0; i < this.operationListeners.length; i++) {
                context3 = this.operationListeners[i].apply(context3, attributes, nanoTime);
            }
        }
        SubjectPayloadBuilder key = startListenersKey;
        // The listener array is stored only when the key already has a value; otherwise
        // endOperation falls back to operationListeners.
        if (context3.get(key) != null) {
            context3 = context3.with(key, this.operationListeners);
        }
        if (!a) {
            context3 = context3.with(SharedHelpers2.SPAN_KEY, jw1);
            if (parentContext == TraceKind.SERVER) {
                ServerSpanHolder serverSpanContext = (ServerSpanHolder) context3.get(ServerSpanHolder.KEY);
                if (serverSpanContext != null) {
                    serverSpanContext.span = jw1;
                }
            }
        }
        // The suppression strategy receives the finished context, kind and span, and its result is
        // what the caller gets back.
        return this.propagation.strategy.store(context3, parentContext, jw1);
    }
}
