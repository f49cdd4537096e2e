/*
 * A Runnable whose type picks one of two jobs over four untyped fields. Type 0 runs the fetcher's
 * handler on a request and a map, then completes a result sink with null or with the thrown
 * RuntimeException. Any other type turns a value into UTF-8 text, encrypts it, and stores the
 * encrypted bytes under a key in both the storage's byte cache and its file.
 */
package unnamed;

import java.io.File;
import java.util.Map;

public final class CacheRunnable implements Runnable {
    public final int type;
    public final Object owner;
    public final Object key;
    public final Object data;
    public final Object callback;

    /**
     * Argument order is owner, key, data, callback, and then type last.
     */
    public CacheRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.owner = obj;
        this.key = obj2;
        this.data = obj3;
        this.callback = obj4;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Request request = (Request) this.key;
                Map map = (Map) this.data;
                FutureCallbacks.ResultSink sink = (FutureCallbacks.ResultSink) this.callback;
                Fetcher fetcher = (Fetcher) this.owner;
                try {
                    fetcher.handler.handle(request, map);
                    sink.set(null);
                } catch (RuntimeException e) {
                    sink.setException(e);
                }
                return;
            default:
                SecureFileStorage storage = (SecureFileStorage) ((CachedStore) this.owner).storage;
                Object obj = this.data;
                String text;
                // Null is stored as empty text and a String is stored as it is. Anything else is
                // JSON-encoded with the serializer for the TypeInfo held in callback.
                if (obj == null) {
                    text = "";
                } else if (obj instanceof String) {
                    text = (String) obj;
                } else {
                    text = JsonCodec.DEFAULT.encodeToString(Serializers.serializerFor((TypeInfo) this.callback), obj);
                }
                byte[] bytes = text.getBytes(CharsetConstants.UTF_8);
                String fileKey = (String) this.key;
                // Locking storage keeps the file lookup, encryption, cache update and file write
                // together against other code that locks on storage. The cache holds the same
                // encrypted bytes as the file.
                synchronized (storage) {
                    File fileFor = storage.fileFor(fileKey);
                    byte[] encrypt = storage.encrypt(bytes);
                    storage.byteCache.put(fileKey, encrypt);
                    FileUtils.writeBytes(fileFor, encrypt);
                }
                return;
        }
    }
}
