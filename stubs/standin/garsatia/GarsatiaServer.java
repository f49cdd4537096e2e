// Stand-in of the fingerprint SDK's API server (com.garsatia.core), which can't be had: it takes the
// SDK's posts (click, fingerprint?source=android, mobilereport) on 127.0.0.1, keeps and prints each
// one, and answers every post with a set status (200 unless told otherwise). The SDK is pointed at
// it with the system property garsatia.apiUrl = url(). Run alone: java -cp target/classes
// standin.garsatia.GarsatiaServer [port].
package standin.garsatia;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class GarsatiaServer {

    /** One post as received: path with query, Authorization header and body. */
    public static final class Post {
        public final String path;
        public final String authorization;
        public final String body;

        Post(String path, String authorization, String body) {
            this.path = path;
            this.authorization = authorization;
            this.body = body;
        }

        @Override
        public String toString() {
            return "POST " + path + " [" + authorization + "] " + body;
        }
    }

    private static GarsatiaServer shared;

    private final HttpServer server;
    private final List<Post> posts = new ArrayList<>();
    private volatile int status = 200;

    private GarsatiaServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/v2/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Post post = new Post(exchange.getRequestURI().toString(),
                    exchange.getRequestHeaders().getFirst("Authorization"), body);
            System.out.println("garsatia stand-in received " + post + " -> " + status);
            synchronized (posts) {
                posts.add(post);
                posts.notifyAll();
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    /** The server of this process, started on a free port at first use. */
    public static synchronized GarsatiaServer shared() throws IOException {
        if (shared == null) {
            shared = new GarsatiaServer(0);
        }
        return shared;
    }

    /** The API base url to give the SDK. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v2/";
    }

    /** The status every following post gets. */
    public void answerWith(int status) {
        this.status = status;
    }

    /** Forgets the posts received so far. */
    public void clear() {
        synchronized (posts) {
            posts.clear();
        }
    }

    /** The posts received so far, in order. */
    public List<Post> posts() {
        synchronized (posts) {
            return new ArrayList<>(posts);
        }
    }

    public static void main(String[] args) throws Exception {
        GarsatiaServer server = new GarsatiaServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("garsatia stand-in listening at " + server.url());
        Thread.currentThread().join();
    }
}
