/*
 * Fetches a remote CacheConfig2 for the id that keySource returns and decodes the response bytes
 * with decoder. If either the request or the decoding yields an ErrorResult, it falls back to
 * CacheConfigs.DEFAULT. Each fetch call, whatever the outcome, also submits follow-up work built
 * around this fetcher to ExecutorHolder.executor.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class RemoteFetcher {

    public final RemoteService service;
    public final RemoteEndpoint endpoint;
    public final ConfigHolder3 decoder;
    public final LogLevel2 keySource;

    public RemoteFetcher(RemoteService service, RemoteEndpoint endpoint,
                         ConfigHolder3 decoder, LogLevel2 keySource) {
        CacheConfig2 defaults = CacheConfigs.DEFAULT;
        this.service = service;
        this.endpoint = endpoint;
        this.decoder = decoder;
        this.keySource = keySource;
    }

    public final CacheConfig2 fetch() {
        String authAppId = keySource.get();
        String configUrl = endpoint.baseUrl + "/" + authAppId;

        // Any result other than a ValueWrapper2 holding the bytes or an ErrorResult ends in
        // NoWhenBranchMatchedException below.
        TaskResultBase transportResult = TaskResults.runSafely(
                new RequestLambda(2, configUrl));

        TaskResultBase parsed;
        if (transportResult instanceof ValueWrapper2) {
            byte[] raw = (byte[]) ((ValueWrapper2) transportResult).value;
            parsed = decoder.decode(raw);
        } else if (transportResult instanceof ErrorResult) {
            parsed = transportResult;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        TaskResultBase finalResult;
        if (parsed instanceof ValueWrapper2) {
            // The decoded value is a DescriptorPair, and only its descriptor is kept.
            CacheConfig2 desc = ((DescriptorPair) ((ValueWrapper2) parsed).value).descriptor;
            finalResult = new ValueWrapper2(desc);
        } else if (parsed instanceof ErrorResult) {
            finalResult = parsed;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        // Falls back to the default config when fetching or decoding failed
        CacheConfig2 unwrapped = CacheConfigs.DEFAULT;
        if (finalResult instanceof ValueWrapper2) {
            unwrapped = (CacheConfig2) ((ValueWrapper2) finalResult).value;
        } else if (finalResult instanceof ErrorResult) {
            // The error is read but dropped, so unwrapped keeps the default.
            Throwable err = (Throwable) ((ErrorResult) finalResult).value;
        } else {
            throw new NoWhenBranchMatchedException();
        }

        MultiTaskLambda onRemoteFetched = new MultiTaskLambda(3, this);
        LazyProvider2 lazy = new LazyProvider2(onRemoteFetched);
        Runnable runnable = new TaskRunnable(4, lazy);
        Object r;
        try {
            // The config to return is already fixed before this submission. An exception from
            // submit is caught and handed through N92.C to toResult.
            ExecutorHolder.executor.submit(runnable);
            r = HT2.C;
        } catch (Throwable t) {
            r = N92.C(t);
        }
        TaskResults.toResult(r);
        return unwrapped;
    }
}
