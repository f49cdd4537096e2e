package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Stand-in for the app's backend, which can't be had: an HTTPS server on 127.0.0.1 (the app builds
 * https:// URLs) that keeps sessions, tokens, users, orders, cards, favourite locations and
 * preferences in memory and answers the paths the app's Retrofit interfaces call, under the same
 * base paths (auth/passengers/v1, v6, v8, geosearch/v6, flights/v2, passenger/v1, passenger/v2, attestation/v1).
 * The sign-in pin is printed on standard output, where an SMS gateway would send it.
 * Start: {@code java -cp target/classes standin.backend.BackendServer [port]} or {@link #start(int)};
 * the app reaches it through the environment's api host ("127.0.0.1:port").
 */
public final class BackendServer {
    static final long ACCESS_TTL_SECONDS = 3600;
    private static final Gson GSON = new Gson();
    private static final Gson GSON_WITH_NULLS = new com.google.gson.GsonBuilder().serializeNulls().create();

    private final HttpsServer server;
    private final SSLContext sslContext;
    private final X509TrustManager trustManager;
    private final SecureRandom random = new SecureRandom();

    final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();   // session id -> {phone, pin}
    final Map<String, JsonObject> pendingTokens = new ConcurrentHashMap<>(); // sign-in token -> {phone, pin, refresh} until confirmed
    final Map<String, String[]> accessTokens = new ConcurrentHashMap<>(); // access -> {userId, expiresAtEpoch}
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();  // refresh -> userId
    final Map<String, JsonObject> users = new ConcurrentHashMap<>();      // user id -> user
    final Map<String, JsonObject> preferences = new ConcurrentHashMap<>(); // user id -> preferences
    final Map<String, JsonObject> phoneChanges = new ConcurrentHashMap<>(); // user id -> {phone, pin} of a phone change
    final Map<String, Map<String, JsonObject>> collections = new ConcurrentHashMap<>(); // userId/kind -> id -> item
    final Map<String, java.security.PrivateKey> cardKeys = new ConcurrentHashMap<>(); // card key id -> private key
    final Map<String, JsonObject> scorings = new ConcurrentHashMap<>(); // scoring id -> {user, number, expiry}
    final Map<String, JsonObject> cardTokens = new ConcurrentHashMap<>(); // gateway token -> {number, exp_month, exp_year}

    private BackendServer(int port) throws Exception {
        char[] pass = "standin".toCharArray();
        KeyStore ks = selfSignedKeyStore(pass);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(ks);
        trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
        sslContext = SSLContext.getInstance("TLS");
        sslContext.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws Exception {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("stand-in backend on " + s.host());
    }

    /** The api host value for the app's environment, e.g. "127.0.0.1:8443". */
    public String host() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Clients trust the server's self-signed certificate through these. */
    public SSLContext sslContext() {
        return sslContext;
    }

    public X509TrustManager trustManager() {
        return trustManager;
    }

    public void stop() {
        server.stop(0);
    }

    /** A fresh key pair and self-signed certificate for 127.0.0.1, made by the JDK's keytool. */
    private static KeyStore selfSignedKeyStore(char[] pass) throws Exception {
        File file = File.createTempFile("standin", ".p12");
        file.delete();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-alias", "standin", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(pass), "-keypass", new String(pass))
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, pass);
        }
        file.delete();
        return ks;
    }

    // ---------------------------------------------------------------- dispatch

    private static final String[] BASES = {"/auth/passengers/v1/", "/attestation/v1/", "/passenger/v1/",
            "/passenger/v2/", "/flights/v2/", "/geosearch/v6/", "/v6/", "/v8/", "/gateway/v1/"};

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String full = uri.getPath();
            String base = null;
            for (String b : BASES) if (full.startsWith(b)) { base = b; break; }
            if (base == null) { send(ex, 404, error("not_found", full)); return; }
            String path = full.substring(base.length());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // A multipart upload (the user's photo) carries no JSON fields.
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            boolean multipart = type != null && type.startsWith("multipart/");
            JsonObject in = body.isBlank() || multipart ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Reply r = route(ex.getRequestMethod(), base, path.split("/"), in, ex);
            send(ex, r.code, r.body, r.withNulls);
        } catch (RuntimeException e) {
            send(ex, 400, error("bad_request", String.valueOf(e.getMessage())));
        }
    }

    static final class Reply {
        final int code;
        final JsonElement body;
        /** Whether the body's null members are sent (a field the app requires even when it is null). */
        final boolean withNulls;

        Reply(int code, JsonElement body) {
            this(code, body, false);
        }

        Reply(int code, JsonElement body, boolean withNulls) {
            this.code = code;
            this.body = body;
            this.withNulls = withNulls;
        }
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply fail(int code, String error, String description) {
        return new Reply(code, error(error, description));
    }

    Reply route(String verb, String base, String[] p, JsonObject in, HttpExchange ex) {
        String k = verb + " " + String.join("/", p);
        // Paths that need no access token.
        if (base.equals("/auth/passengers/v1/") || base.equals("/attestation/v1/")) {
            if (k.equals("POST sessions")) return createSession(in);
            if (k.equals("POST tokens/refresh")) return refresh(in);
            if (k.equals("POST tokens/invalidate")) {
                String header = ex.getRequestHeaders().getFirst("Authorization");
                if (header != null) accessTokens.remove(header.substring(header.lastIndexOf(' ') + 1));
                return new Reply(204, null);
            }
            if (k.equals("POST nonces")) return ok(obj("nonce", token()));
            if (verb.equals("POST") && p.length == 3 && p[0].equals("sessions") && p[2].equals("pin")) return submitPin(p[1], in);
            // The sign-in of the old auth (TokenService): a sign-up or sign-in token, confirmed with the code "sent" for it.
            if (k.equals("POST users")) return signUp(in);
            if (k.equals("POST tokens")) return signInToken(in);
            if (k.equals("POST tokens/confirm")) return confirmToken(in);
            if (verb.equals("POST") && p.length == 2 && (p[1].equals("auto_call") || p[1].equals("whatsapp_otp"))) {
                JsonObject s = sessions.get(p[0]);
                if (s == null) return fail(404, "not_found", "session");
                System.out.println("stand-in backend: pin for " + s.get("phone").getAsString() + " is " + s.get("pin").getAsString());
                return new Reply(204, null);
            }
        }
        // The geo-search host's coverage catalog and address search are asked for without authorization
        // (GeoSearchApiV6.getCatalog, autocomplete).
        if (base.equals("/geosearch/v6/")) {
            if (k.equals("GET catalog")) return ok(coverageCatalog());
            if (k.equals("GET reverse_geocode")) return reverseGeocode(ex.getRequestURI().getRawQuery());
            if (k.equals("GET autocomplete")) return ok(autocomplete(ex.getRequestURI().getQuery()));
            if (k.equals("GET address")) return findAddress(ex.getRequestURI().getRawQuery());
            return fail(404, "not_found", verb + " " + base + String.join("/", p));
        }
        // The old auth's automatic call (PassengerApi.requestAutoCall, asked before the code is confirmed): the call
        // "tells" the pin of the phone's sign-in token that waits for it, printed as the SMS's is.
        if (base.equals("/v6/") && verb.equals("POST") && p.length == 2 && p[0].equals("auto_call")) return autoCall(p[1]);
        if (base.equals("/flights/v2/") && k.equals("GET flights")) return findFlights(ex.getRequestURI().getRawQuery());
        // The payment gateway's card tokenizing (BackendTokenizer), which asks for no user token.
        if (base.equals("/gateway/v1/") && k.equals("POST tokens")) return tokenizeCard(in);
        // A user's photo, as a CDN serves it without authorization: its ETag (EtagFetcher's HEAD).
        if (verb.equals("HEAD") && p.length == 3 && p[0].equals("photos")) {
            ex.getResponseHeaders().set("ETag", "\"" + p[2] + "\"");
            return new Reply(200, null);
        }
        String userId = userOf(ex);
        if (userId == null) return fail(401, "unauthorized", "access token missing, unknown or expired");
        JsonObject user = users.get(userId);
        // The v8 host: the ride's service offers and errand offers for a pickup (V8Api).
        if (base.equals("/v8/")) {
            if (k.equals("GET services")) return services(ex.getRequestURI().getRawQuery(), false, user);
            if (k.equals("GET errands/services")) return services(ex.getRequestURI().getRawQuery(), true, user);
            return fail(404, "not_found", verb + " " + base + String.join("/", p));
        }
        switch (k) {
            case "GET user":
                return ok(obj("user", user));
            case "POST user/pin": {
                // The phone change's PIN (RequestPinSmsBody): "sent" to the new phone, kept until PATCH user confirms it.
                if (!in.has("phone") || in.get("phone").getAsString().isBlank()) return fail(422, "phone_required", "phone is missing");
                JsonObject change = obj("phone", in.get("phone").getAsString());
                change.addProperty("pin", String.format("%04d", random.nextInt(10000)));
                phoneChanges.put(userId, change);
                System.out.println("stand-in backend: pin for " + change.get("phone").getAsString() + " is " + change.get("pin").getAsString());
                return new Reply(204, null);
            }
            case "PATCH user": {
                // The app sends the changed fields wrapped as {"user": {...}} (ChangeUserBody, UpdatePhoneBody).
                JsonObject changes = in.has("user") && in.get("user").isJsonObject() ? in.getAsJsonObject("user") : in;
                // A phone change (UpdatePhoneBody) carries the PIN sent to that phone by POST user/pin.
                if (in.has("pin")) {
                    JsonObject change = phoneChanges.get(userId);
                    if (change == null || !change.get("pin").getAsString().equals(in.get("pin").getAsString())
                            || !changes.has("phone") || !change.get("phone").getAsString().equals(changes.get("phone").getAsString())) {
                        return fail(422, "invalid_pin", "the code is wrong");
                    }
                    phoneChanges.remove(userId);
                }
                for (Map.Entry<String, JsonElement> e : changes.entrySet()) if (!e.getKey().equals("id")) user.add(e.getKey(), e.getValue());
                return ok(obj("user", user));
            }
            case "POST user/photo": {
                // The passenger's new photo (UploadRepository.upload, a multipart "photo" part): its URL, on this server,
                // becomes the user's photo_url; a HEAD on it answers an ETag (EtagFetcher).
                String url = "https://" + host() + "/v6/photos/" + userId + "/" + token() + ".jpg";
                user.addProperty("photo_url", url);
                return ok(obj("photo_url", url));
            }
            case "DELETE user/photo":
                user.remove("photo_url");
                return new Reply(204, null);
            case "DELETE user":
                users.remove(userId);
                preferences.remove(userId);
                accessTokens.values().removeIf(t -> t[0].equals(userId));
                refreshTokens.values().removeIf(userId::equals);
                return new Reply(204, null);
            case "PUT user/marketing_subscriptions": {
                // The privacy switches (Subscription: both flags sent together): the user's subscriptions become them.
                if (!in.has("email") || !in.has("push")) return fail(422, "subscriptions_required", "email and push are required");
                JsonObject subscriptions = new JsonObject();
                subscriptions.addProperty("email", in.get("email").getAsBoolean());
                subscriptions.addProperty("push", in.get("push").getAsBoolean());
                user.add("subscriptions", subscriptions);
                return ok(obj("user", user));
            }
            case "GET preferences":
                // As ApiService.fetchPreferences reads it (PreferenceResponse): the list last PUT, under "results", its
                // null members sent (Preference requires them).
                return new Reply(200, obj("results", preferences.getOrDefault(userId, new JsonObject()).has("preferences")
                        ? preferences.get(userId).get("preferences") : new JsonArray()), true);
            case "PUT preferences":
                preferences.put(userId, in);
                return ok(new JsonObject());
            case "GET orders": {
                // As ApiService2.getOrders reads it (OrderCollection): the orders the filter asks for ("active": those
                // not finished; none: all) as one page, skip and limit taken from the query when given.
                String query = ex.getRequestURI().getQuery();
                JsonArray all = list(userId, "orders", "active".equals(queryValue(query, "filter")) ? Boolean.FALSE : null);
                String skipValue = queryValue(query, "skip"), limitValue = queryValue(query, "limit");
                int skip = skipValue == null ? 0 : Integer.parseInt(skipValue);
                int limit = limitValue == null ? all.size() : Integer.parseInt(limitValue);
                JsonArray results = new JsonArray();
                for (int i = skip; i < Math.min(all.size(), skip + limit); i++) results.add(all.get(i));
                JsonObject page = obj("results", results);
                page.addProperty("total_entries", all.size());
                page.addProperty("skip", skip);
                page.addProperty("limit", limit);
                return ok(page);
            }
            case "POST orders": {
                // As ApiService2.createOrder reads it (OrderResponse): the order as sent, looking for a driver
                // (Order.STATUS_LOOKING_FOR_DRIVERS), with the can_upsert_feedback that Order requires (a new order
                // takes no feedback yet).
                JsonObject order = withStatus(in, "looking_for_drivers");
                order.addProperty("can_upsert_feedback", false);
                // Null members are sent: a passenger's (Passenger requires every key, even a null one).
                return new Reply(200, obj("order", create(userId, "orders", order)), true);
            }
            case "GET order_history": {
                // As ApiService.fetchOrderHistory reads it (GetOrderHistoryResponse): the finished orders as one
                // page, each sent raw with no encrypted sections (the stand-in holds no user keys).
                JsonArray results = new JsonArray();
                for (JsonElement order : list(userId, "orders", true)) {
                    JsonObject item = obj("raw", order);
                    item.add("encrypted", new JsonArray());
                    results.add(item);
                }
                JsonObject page = obj("results", results);
                page.add("next_page_token", JsonNull.INSTANCE);
                return new Reply(200, page, true);
            }
            case "GET comments": {
                // As ApiService2.getComments reads it (a bare list of CommentsItem: id, comment): the notes to the
                // driver the user's orders were sent with (ConfirmOrderBody.comment), most recent first, each text
                // once, under the id of the latest order that carried it; the pickup query narrows nothing here.
                java.util.List<JsonObject> orders = new ArrayList<>(bucket(userId, "orders").values());
                java.util.Collections.reverse(orders);
                java.util.Set<String> seen = new java.util.HashSet<>();
                JsonArray comments = new JsonArray();
                for (JsonObject order : orders) {
                    JsonElement c = order.get("comment");
                    if (c == null || !c.isJsonPrimitive() || c.getAsString().isBlank() || !seen.add(c.getAsString())) continue;
                    JsonObject item = obj("id", order.get("id").getAsString());
                    item.addProperty("comment", c.getAsString());
                    comments.add(item);
                }
                return ok(comments);
            }
            case "GET favorite_locations": {
                // Each favourite as the app reads it (EncryptedFavoriteLocation): "raw" beside its encrypted records
                // (none here), with its null comment and name.
                JsonArray favorites = new JsonArray();
                for (JsonElement f : list(userId, "favorite_locations", null)) {
                    JsonObject item = obj("encrypted", new JsonArray());
                    item.add("raw", f);
                    favorites.add(item);
                }
                return new Reply(200, obj("favorite_locations", favorites), true);
            }
            case "POST favorite_locations": {
                // The plain add answers the saved favourite as "raw" beside its encrypted records (none here); its
                // comment and name are sent even when null (the app requires them).
                JsonObject saved = obj("encrypted", new JsonArray());
                saved.add("raw", create(userId, "favorite_locations", in));
                return new Reply(200, saved, true);
            }
            case "POST user/public_key":
                return uploadPublicKey(userId, in);
            case "GET user/public_keys": {
                // The passenger's uploaded keys (GetUserPublicKeysResponse), which an encrypted favourite is sealed for.
                JsonArray keys = new JsonArray();
                for (JsonObject key : bucket(userId, "public_keys").values()) keys.add(key);
                return ok(obj("pub_keys", keys));
            }
            case "POST cards/encryption":
                return cardEncryptionKey();
            case "POST cards/score":
                return scoreCard(userId, in);
            case "POST cards":
                return createCard(userId, user, in);
            case "POST user/pay_off_debts":
                return payOffDebts(user, in);
            case "GET membership_details":
                return new Reply(200, membershipDetails(userId, user), true);
            case "POST codes/redeem":
                return redeemCode(userId, user, in);
            case "POST notifications/subscribe":
                // A device's push token (SubscribeBody: push_token, device_id), kept for the user.
                if (!in.has("push_token") || in.get("push_token").getAsString().isBlank()) return fail(422, "push_token_required", "push_token is missing");
                create(userId, "push_subscriptions", in);
                return ok(new JsonObject());
            case "POST notifications/confirm_delivery":
                // A push message's delivery token (ConfirmDeliveryBody), confirmed by the device it reached.
                if (!in.has("token") || in.get("token").getAsString().isBlank()) return fail(422, "token_required", "token is missing");
                create(userId, "confirmed_deliveries", in);
                return ok(new JsonObject());
            case "GET user_notifications":
                return ok(obj("notifications", list(userId, "user_notifications", null)));
            case "GET support_channels":
                // As PassengerJobScope.loadSupportChannels reads it (GetSupportChannelsResponse): the support chat channel.
                return ok(obj("intercom_chat", new JsonObject()));
            case "GET user/support_phones":
                return supportPhones(ex.getRequestURI().getQuery());
            case "GET b2b/companies":
                return ok(obj("companies", companiesEmployees(user)));
            case "GET route":
                return rideRoute(ex.getRequestURI().getRawQuery());
            default:
                break;
        }
        // DELETE user/payment_methods/{id}: the user's payment method goes; answers with the user (UserResponse).
        if (verb.equals("DELETE") && p.length == 3 && p[0].equals("user") && p[1].equals("payment_methods")) {
            JsonArray left = new JsonArray();
            boolean found = false;
            if (user.has("payment_methods")) {
                for (JsonElement m : user.getAsJsonArray("payment_methods")) {
                    if (p[2].equals(m.getAsJsonObject().get("id").getAsString())) found = true;
                    else left.add(m);
                }
            }
            if (!found) return fail(404, "not_found", "payment_methods " + p[2]);
            user.add("payment_methods", left);
            return ok(obj("user", user));
        }
        // cards/{id}/verify for one of the user's payment methods: its 3-D Secure check (the obtain and the confirm).
        if (p.length == 3 && p[0].equals("cards") && p[2].equals("verify") && paymentMethod(user, p[1]) != null) {
            return verifyPaymentMethod(verb, paymentMethod(user, p[1]), in);
        }
        // Paths with an id: {kind}/{id}[/action].
        if (p.length >= 2) {
            String kind = p[0].equals("order_history") ? "orders" : p[0].equals("user") && p.length == 3 ? p[1] : p[0];
            String id = p[0].equals("user") && p.length == 3 ? p[2] : p[1];
            Map<String, JsonObject> items = bucket(userId, kind);
            JsonObject item = items.get(id);
            if (item == null) return fail(404, "not_found", kind + " " + id);
            String action = p.length == 3 && !p[0].equals("user") ? p[2] : "";
            switch (verb + " " + action) {
                case "GET ":
                    return ok(obj(singular(kind), item));
                case "PATCH ":
                case "PUT ":
                    for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!e.getKey().equals("id")) item.add(e.getKey(), e.getValue());
                    if (kind.equals("favorite_locations")) {
                        // As the add answers (EncryptedFavoriteLocation): the changed favourite as "raw".
                        JsonObject saved = obj("encrypted", new JsonArray());
                        saved.add("raw", item);
                        return new Reply(200, saved, true);
                    }
                    return ok(obj(singular(kind), item));
                case "DELETE ":
                    // DELETE orders/{id} cancels the order; DELETE order_history/{id} (ApiService.deleteOrder, read as
                    // Unit) takes it out of the history with no body.
                    if (p[0].equals("orders")) return cancel(item);
                    items.remove(id);
                    // DELETE user/favorite_locations/{id} answers the user (ApiService2, UserResponse).
                    if (p[0].equals("user") && kind.equals("favorite_locations")) return ok(obj("user", user));
                    return new Reply(204, null);
                case "DELETE cancel": {
                    // As ApiService2.cancelOrder reads it (CancelOrderResponse): the cancelled order and the reasons
                    // the user may give for it (CancellationReason: key, display_text), sent back with POST cancellation_reason.
                    Reply r = cancel(item);
                    JsonArray reasons = new JsonArray();
                    for (String[] reason : new String[][]{{"plans_changed", "Plans changed"}, {"driver_late", "Driver is late"}}) {
                        JsonObject o = obj("key", reason[0]);
                        o.addProperty("display_text", reason[1]);
                        reasons.add(o);
                    }
                    if (r.code == 200) r.body.getAsJsonObject().add("possible_cancellation_reasons", reasons);
                    return r;
                }
                case "GET active_route":
                    if (kind.equals("orders")) return activeRoute(item, ex);
                    break;
                case "GET payments":
                    if (kind.equals("orders")) return ok(obj("payments", payments(item)));
                    break;
                case "POST verify":
                case "PATCH verify":
                    item.addProperty("status", "verified");
                    return ok(obj(singular(kind), item));
                case "PUT read":
                    item.addProperty("read", true);
                    return new Reply(204, null);
                case "POST cancellation_reason":
                    item.add("cancellation_reason", in);
                    return new Reply(204, null);
                case "POST question_answer":
                    // The answer to the ride's survey question (ApiService.answerOrderQuestion), kept on the order;
                    // answered with nothing the app reads (EmptyResponse).
                    item.add("question_answer", in);
                    return ok(new JsonObject());
                case "PUT feedback":
                case "POST feedback":
                    if (!isDone(item)) return fail(422, "order_not_completed", id);
                    item.add("feedback", in);
                    // As ApiService2.submitOrderFeedback/sendOrderFeedback read it (OrderResponse): the rated order, its
                    // null members sent (Passenger requires them).
                    return new Reply(200, obj("order", item), true);
                default:
                    break;
            }
        }
        return fail(404, "not_found", verb + " " + base + String.join("/", p));
    }

    // ---------------------------------------------------------------- debts

    /**
     * Pays every debt off (the user's negative credits) with one of the user's payment methods
     * ({"payment_method_id", "device_info"}) or a tokenized Google Pay payment ({"payment_method", "device_info"});
     * answers with the user, as the app reads it (UserResponse).
     */
    private Reply payOffDebts(JsonObject user, JsonObject in) {
        if (!in.has("device_info")) return fail(422, "device_info_required", "device_info is missing");
        if (in.has("payment_method_id")) {
            String id = in.get("payment_method_id").getAsString();
            boolean known = false;
            if (user.has("payment_methods")) {
                for (JsonElement m : user.getAsJsonArray("payment_methods")) {
                    if (id.equals(m.getAsJsonObject().get("id").getAsString())) known = true;
                }
            }
            if (!known) return fail(422, "payment_method_not_found", id);
            // A card that needs a 3-D Secure check pays only once it has passed one (cards/{id}/verify).
            if (paymentMethod(user, id).has("three_ds")) {
                return fieldError("internal_3ds_required", "the card needs a 3-D Secure check");
            }
        } else if (!in.has("payment_method")) {
            return fail(422, "payment_method_required", "payment_method_id or payment_method is missing");
        }
        if (user.has("credits")) {
            JsonArray left = new JsonArray();
            for (JsonElement c : user.getAsJsonArray("credits")) {
                if (c.getAsJsonObject().get("value").getAsDouble() >= 0) left.add(c);
            }
            user.add("credits", left);
        }
        return ok(obj("user", user));
    }

    /**
     * A passenger's public key (ApiService2.uploadPublicKey: PublicKeyBody, PEM text), kept under its fingerprint (the
     * SHA-256 of the key's bytes, in hex), which the answer carries (PostKeyResponse).
     */
    private Reply uploadPublicKey(String userId, JsonObject in) {
        if (!in.has("public_key") || in.get("public_key").isJsonNull()) return fail(422, "public_key_required", "public_key is missing");
        String pem = in.get("public_key").getAsString();
        try {
            byte[] der = java.util.Base64.getDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", ""));
            String fingerprint = java.util.HexFormat.of().formatHex(java.security.MessageDigest.getInstance("SHA-256").digest(der));
            JsonObject key = obj("pub_key", pem);
            key.addProperty("fingerprint", fingerprint);
            bucket(userId, "public_keys").put(fingerprint, key);
            return ok(obj("key_fingerprint", fingerprint));
        } catch (IllegalArgumentException | java.security.GeneralSecurityException e) {
            return fail(422, "invalid_public_key", e.getMessage());
        }
    }

    /** A new card key (ApiService.fetchCardEncryptionKey: EncryptionResponse): its id and X.509 public key, base64. */
    private Reply cardEncryptionKey() {
        try {
            java.security.KeyPairGenerator generator = java.security.KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            java.security.KeyPair pair = generator.generateKeyPair();
            String id = UUID.randomUUID().toString();
            cardKeys.put(id, pair.getPrivate());
            JsonObject key = obj("id", id);
            key.addProperty("public_key", java.util.Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            return ok(obj("data", key));
        } catch (java.security.GeneralSecurityException e) {
            return fail(500, "key_failed", e.getMessage());
        }
    }

    /** The card in a body's encrypted_data (key_id, data: RSA-OAEP SHA-256 of {number, expiry, cvv}), or null. */
    private JsonObject decryptCard(JsonObject in) {
        if (!in.has("encrypted_data") || !in.get("encrypted_data").isJsonObject()) return null;
        JsonObject encrypted = in.getAsJsonObject("encrypted_data");
        java.security.PrivateKey key = cardKeys.get(encrypted.get("key_id").getAsString());
        if (key == null) return null;
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/OAEPPadding");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, key, new javax.crypto.spec.OAEPParameterSpec("SHA-256", "MGF1",
                    java.security.spec.MGF1ParameterSpec.SHA256, javax.crypto.spec.PSource.PSpecified.DEFAULT));
            byte[] plain = cipher.doFinal(java.util.Base64.getMimeDecoder().decode(encrypted.get("data").getAsString()));
            return JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.security.GeneralSecurityException | RuntimeException e) {
            return null;
        }
    }

    /**
     * A card's scoring (ScoreCardBody): the encrypted card must be the one its bin, last4 and expiry describe. Answers
     * (ScoreCardResponse) the scoring's id, the providers to tokenize with (the gateway's "bank131") and whether the
     * billing address is checked (when the card's country is given).
     */
    private Reply scoreCard(String userId, JsonObject in) {
        JsonObject card = decryptCard(in);
        if (card == null) return fail(422, "encrypted_data_invalid", "the card could not be decrypted");
        String number = card.get("number").getAsString();
        String[] expiry = card.get("expiry").getAsString().split("/");
        if (!number.startsWith(in.get("bin").getAsString()) || !number.endsWith(in.get("last4").getAsString())
                || Integer.parseInt(expiry[0].trim()) != in.get("expiry_month").getAsInt()
                || Integer.parseInt(expiry[1].trim()) != in.get("expiry_year").getAsInt()) {
            return fail(422, "card_mismatch", "the encrypted card is not the one described");
        }
        String id = UUID.randomUUID().toString();
        JsonObject scoring = obj("user", userId);
        scoring.addProperty("number", number);
        scoring.addProperty("expiry", card.get("expiry").getAsString());
        scorings.put(id, scoring);
        JsonObject data = obj("id", id);
        JsonArray providers = new JsonArray();
        providers.add("bank131");
        data.add("providers", providers);
        data.addProperty("avs_check_required", false);
        return ok(obj("data", data));
    }

    /**
     * The gateway's tokenizing (number, exp_month, exp_year, cvv): a number that fails the Luhn check is refused, and
     * a card ending in 0002 is declined (the gateways' test card for a decline); otherwise a token for the card.
     */
    private Reply tokenizeCard(JsonObject in) {
        String number = in.has("number") ? in.get("number").getAsString() : "";
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        if (number.length() < 12 || sum % 10 != 0) return fail(422, "invalid_number", "the card number is invalid");
        if (number.endsWith("0002")) return fail(402, "card_declined", "the card was declined");
        String token = "tok_" + UUID.randomUUID();
        JsonObject card = obj("number", number);
        card.addProperty("exp_month", in.get("exp_month").getAsString());
        card.addProperty("exp_year", in.get("exp_year").getAsString());
        cardTokens.put(token, card);
        return ok(obj("token", token));
    }

    /**
     * A card's creation (CreateCardBody: encrypted_data, id, tokenized_cards): the scoring of that id, the user's, and
     * a gateway token for the same card make it one of the user's payment methods. Answers CreateCardResponse.
     */
    private Reply createCard(String userId, JsonObject user, JsonObject in) {
        JsonObject scoring = in.has("id") ? scorings.get(in.get("id").getAsString()) : null;
        JsonObject encrypted = decryptCard(in);
        if (scoring == null || !scoring.get("user").getAsString().equals(userId) || encrypted == null
                || !encrypted.get("number").getAsString().equals(scoring.get("number").getAsString())) {
            return fail(422, "scoring_invalid", "the card was not scored");
        }
        JsonObject tokenized = null;
        for (JsonElement t : in.has("tokenized_cards") ? in.getAsJsonArray("tokenized_cards") : new JsonArray()) {
            JsonElement token = t.getAsJsonObject().get("token");
            JsonObject card = token == null || token.isJsonNull() ? null : cardTokens.get(token.getAsString());
            if (card != null && card.get("number").getAsString().equals(scoring.get("number").getAsString())) tokenized = card;
        }
        if (tokenized == null) return fail(422, "tokenization_failed", "no gateway token for the card");
        scorings.remove(in.get("id").getAsString());
        String number = tokenized.get("number").getAsString();
        String brand = number.startsWith("4") ? "visa" : number.startsWith("5") ? "mastercard" : number.startsWith("3") ? "amex" : "other";
        String last4 = number.substring(number.length() - 4);
        JsonObject method = obj("id", "card_" + UUID.randomUUID());
        method.addProperty("name", last4 + " " + Character.toUpperCase(brand.charAt(0)) + brand.substring(1));
        method.addProperty("last4", last4);
        method.addProperty("type", "card");
        method.addProperty("card_brand", brand);
        method.addProperty("expiration_date", scoring.get("expiry").getAsString());
        if (!user.has("payment_methods")) user.add("payment_methods", new JsonArray());
        user.getAsJsonArray("payment_methods").add(method);
        JsonObject attributes = new JsonObject();
        for (String key : new String[] {"verification_url", "success_url", "failure_url", "nonce", "token", "method", "body_string"}) {
            attributes.add(key, JsonNull.INSTANCE);
        }
        JsonObject threeDs = obj("provider", "bank131");
        threeDs.add("attributes", attributes);
        JsonObject data = obj("result", "CREATED");
        data.add("card", method);
        data.add("message", JsonNull.INSTANCE);
        data.add("3ds", threeDs);
        return new Reply(200, obj("data", data), true);
    }

    /** The user's payment method of that id, or null. */
    private static JsonObject paymentMethod(JsonObject user, String id) {
        if (!user.has("payment_methods")) return null;
        for (JsonElement m : user.getAsJsonArray("payment_methods")) {
            if (id.equals(m.getAsJsonObject().get("id").getAsString())) return m.getAsJsonObject();
        }
        return null;
    }

    /**
     * A payment method's 3-D Secure check. POST (VerifyCardBody: device_info) starts it: the answer (CreateCardResponse)
     * carries the gateway's parameters, a Braintree client token and the card's nonce for this check. PATCH
     * (ConfirmVerificationBody: device_info, "3ds": result, provider, attributes) reports the gateway's outcome: a passed
     * check with its nonce verifies the card (it pays from then on; ValidateVerificationResponse), a failed one is refused.
     */
    private Reply verifyPaymentMethod(String verb, JsonObject method, JsonObject in) {
        if (!in.has("device_info")) return fail(422, "device_info_required", "device_info is missing");
        String id = method.get("id").getAsString();
        if (verb.equals("POST")) {
            String nonce = UUID.randomUUID().toString();
            JsonObject attributes = new JsonObject();
            for (String key : new String[] {"verification_url", "success_url", "failure_url", "method", "body_string"}) {
                attributes.add(key, JsonNull.INSTANCE);
            }
            attributes.addProperty("force_challenge", method.has("three_ds"));
            attributes.addProperty("nonce", nonce);
            attributes.addProperty("token", java.util.Base64.getEncoder().encodeToString(("{\"payment_method\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8)));
            JsonObject threeDs = obj("provider", "braintree");
            threeDs.add("attributes", attributes);
            JsonObject data = new JsonObject();
            data.add("result", JsonNull.INSTANCE);
            data.add("card", JsonNull.INSTANCE);
            data.add("message", JsonNull.INSTANCE);
            data.add("3ds", threeDs);
            return new Reply(200, obj("data", data), true);
        }
        if (!verb.equals("PATCH")) return fail(404, "not_found", verb + " cards/" + id + "/verify");
        JsonObject threeDs = in.has("3ds") && in.get("3ds").isJsonObject() ? in.getAsJsonObject("3ds") : null;
        if (threeDs == null) return fail(422, "3ds_required", "3ds is missing");
        JsonElement attributes = threeDs.get("attributes");
        JsonElement nonce = attributes != null && attributes.isJsonObject() ? attributes.getAsJsonObject().get("nonce") : null;
        if (!threeDs.get("result").getAsBoolean() || nonce == null || nonce.isJsonNull()) {
            return fieldError("three_ds_failed", "the card's 3-D Secure check did not pass");
        }
        method.remove("three_ds");
        return ok(obj("data", new JsonObject()));
    }

    /** A refusal (422) naming the reason as a field error ("errors": {key: [description]}). */
    private static Reply fieldError(String key, String description) {
        JsonObject body = new JsonObject();
        JsonObject errors = new JsonObject();
        JsonArray reasons = new JsonArray();
        reasons.add(description);
        errors.add(key, reasons);
        body.add("errors", errors);
        return new Reply(422, body);
    }

    /** The access token's user's payment method paymentMethodId needs a 3-D Secure check before it pays. */
    public void requireThreeDs(String access, String paymentMethodId) {
        paymentMethod(users.get(accessTokens.get(access)[0]), paymentMethodId).addProperty("three_ds", "required");
    }

    /**
     * Gives the access token's user a debt of amount (in currency, ISO 4217) and a card paymentMethodId
     * to pay it with, as an unpaid ride would leave them.
     */
    public void owe(String access, String currency, double amount, String paymentMethodId) {
        JsonObject user = users.get(accessTokens.get(access)[0]);
        JsonObject credit = obj("currency_code", currency);
        credit.addProperty("value", -amount);
        JsonArray credits = new JsonArray();
        credits.add(credit);
        user.add("credits", credits);
        JsonObject card = obj("id", paymentMethodId);
        card.addProperty("name", "Visa 4242");
        card.addProperty("last4", "4242");
        card.addProperty("type", "card");
        JsonArray methods = new JsonArray();
        methods.add(card);
        user.add("payment_methods", methods);
    }

    /** Gives the access token's user a saved card paymentMethodId (4242 Visa), as an earlier add-card leaves it. */
    public void card(String access, String paymentMethodId) {
        JsonObject user = users.get(accessTokens.get(access)[0]);
        JsonObject card = obj("id", paymentMethodId);
        card.addProperty("name", "4242 Visa");
        card.addProperty("last4", "4242");
        card.addProperty("type", "card");
        card.addProperty("card_brand", "visa");
        if (!user.has("payment_methods")) user.add("payment_methods", new JsonArray());
        user.getAsJsonArray("payment_methods").add(card);
    }

    /**
     * Makes the access token's user a member of level ("trial" or "member") since today, with invites invitations to
     * hand out, as the user's membership (Membership: available_invite_amount, activated_at, level).
     */
    public void enroll(String access, String level, int invites) {
        JsonObject user = users.get(accessTokens.get(access)[0]);
        JsonObject membership = obj("level", level);
        membership.addProperty("available_invite_amount", invites);
        membership.addProperty("activated_at", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString());
        user.add("membership", membership);
    }

    /** Makes the access token's user one of the company's people (UserCompany: id, name, admin), its admin when admin. */
    public void employ(String access, String companyId, String companyName, boolean admin) {
        JsonObject user = users.get(accessTokens.get(access)[0]);
        JsonArray companies = user.has("companies") && user.get("companies").isJsonArray() ? user.getAsJsonArray("companies") : new JsonArray();
        JsonObject company = obj("id", companyId);
        company.addProperty("name", companyName);
        company.addProperty("admin", admin);
        companies.add(company);
        user.add("companies", companies);
    }

    /**
     * The companies the user administers, each with its people (GetCompaniesEmployeesResponse: UserCompanyB2B with
     * CompanyEmployee id, full_name, truncated_phone): every user of the company, the user too, named from first and
     * last name, the phone's middle digits starred.
     */
    private JsonArray companiesEmployees(JsonObject user) {
        JsonArray result = new JsonArray();
        if (!user.has("companies") || !user.get("companies").isJsonArray()) return result;
        for (JsonElement c : user.getAsJsonArray("companies")) {
            JsonObject company = c.getAsJsonObject();
            if (!company.has("admin") || !company.get("admin").getAsBoolean()) continue;
            String companyId = company.get("id").getAsString();
            JsonArray employees = new JsonArray();
            for (JsonObject other : users.values()) {
                if (!other.has("companies") || !other.get("companies").isJsonArray()) continue;
                boolean member = false;
                for (JsonElement oc : other.getAsJsonArray("companies")) member |= oc.getAsJsonObject().get("id").getAsString().equals(companyId);
                if (!member) continue;
                String first = other.has("first_name") && !other.get("first_name").isJsonNull() ? other.get("first_name").getAsString() : "";
                String last = other.has("last_name") && !other.get("last_name").isJsonNull() ? other.get("last_name").getAsString() : "";
                String phone = other.get("phone").getAsString();
                StringBuilder truncated = new StringBuilder(phone);
                for (int i = 2; i < phone.length() - 2; i++) truncated.setCharAt(i, '*');
                JsonObject employee = obj("id", other.get("id").getAsString());
                employee.addProperty("full_name", (first + " " + last).trim());
                employee.addProperty("truncated_phone", truncated.toString());
                employees.add(employee);
            }
            JsonObject entry = obj("id", companyId);
            entry.addProperty("name", company.get("name").getAsString());
            entry.add("employees", employees);
            result.add(entry);
        }
        return result;
    }

    /**
     * The membership details modal's content (MembershipDetails, every key sent, nulls too), worked out from the user's
     * membership: a member or trial member gets their level, privileges marked as theirs, an invitation code (from the
     * user id) with the invitations the membership gives (none used yet); a user without one is offered to redeem a code.
     */
    private JsonObject membershipDetails(String userId, JsonObject user) {
        JsonObject membership = user.has("membership") && user.get("membership").isJsonObject()
                ? user.getAsJsonObject("membership") : null;
        String level = membership == null ? null : membership.get("level").getAsString();
        JsonObject details = new JsonObject();
        details.add("level", level == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive(level));
        JsonObject header = obj("title", level == null ? "Membership" : "trial".equals(level) ? "Trial member" : "Member");
        header.addProperty("description", level == null ? "Redeem an invitation code to become a member"
                : "Member since " + membership.get("activated_at").getAsString());
        header.add("description_note", level == null ? JsonNull.INSTANCE : new com.google.gson.JsonPrimitive("Privileges apply to every ride"));
        details.add("header", header);
        if (level == null) {
            details.add("invitations", JsonNull.INSTANCE);
        } else {
            int left = membership.has("available_invite_amount") ? membership.get("available_invite_amount").getAsInt() : 0;
            int used = 0; // the stand-in holds no redemptions of the code
            String code = invitationCode(userId);
            JsonObject invitations = obj("description", "Invite a friend with your code");
            invitations.addProperty("code", code);
            invitations.addProperty("code_share_text", "Join with my code " + code);
            invitations.addProperty("code_share_url", "https://" + host() + "/membership?code=" + code);
            invitations.addProperty("activations_amount_total", left + used);
            invitations.addProperty("activations_amount_used", used);
            details.add("invitations", invitations);
        }
        JsonArray privileges = new JsonArray();
        String[][] all = {{"Airport lounge", "Access at partner airports"}, {"Priority", "Faster pickup at busy hours"},
                {"Support", "A dedicated line"}};
        int count = "trial".equals(level) ? 2 : all.length;
        for (int i = 0; i < count; i++) {
            JsonObject privilege = obj("title", all[i][0]);
            privilege.addProperty("subtitle", all[i][1]);
            privileges.add(privilege);
        }
        details.add("privileges", privileges);
        JsonObject button = obj("text", level == null ? "Redeem code" : "Details");
        button.addProperty("enabled", true);
        details.add("button", button);
        details.addProperty("faq_url", "https://" + host() + "/membership/faq");
        details.add("rewards", JsonNull.INSTANCE);
        return details;
    }

    /** A member's invitation code, from the user id (as the membership details show it). */
    private static String invitationCode(String userId) {
        return userId.replace("-", "").substring(0, 6).toUpperCase(java.util.Locale.ROOT);
    }

    /**
     * POST codes/redeem ({"code"}, RedeemCodeBody): a member's invitation code with invitations left makes the user a
     * trial member and uses one of the inviter's invitations; answers RedeemCodeResponse ({"userpromocode": {user,
     * title, message, promocode_type}}). An unknown code, the user's own, or one with no invitations left is refused.
     */
    private Reply redeemCode(String userId, JsonObject user, JsonObject in) {
        String code = in.has("code") ? in.get("code").getAsString().trim().toUpperCase(java.util.Locale.ROOT) : "";
        for (Map.Entry<String, JsonObject> e : users.entrySet()) {
            JsonElement m = e.getValue().get("membership");
            if (e.getKey().equals(userId) || m == null || !m.isJsonObject() || !invitationCode(e.getKey()).equals(code)) continue;
            JsonObject inviter = m.getAsJsonObject();
            int left = inviter.has("available_invite_amount") ? inviter.get("available_invite_amount").getAsInt() : 0;
            if (left <= 0) return fail(422, "code_used_up", "the code has no invitations left");
            inviter.addProperty("available_invite_amount", left - 1);
            JsonObject membership = obj("level", "trial");
            membership.addProperty("available_invite_amount", 0);
            membership.addProperty("activated_at", java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString());
            user.add("membership", membership);
            JsonObject redeemed = obj("user", user);
            redeemed.addProperty("title", "Welcome");
            redeemed.addProperty("message", "You are a trial member now");
            redeemed.addProperty("promocode_type", "membership");
            return ok(obj("userpromocode", redeemed));
        }
        return fail(422, "invalid_code", "no such code");
    }

    // ---------------------------------------------------------------- support phones

    /** A city the support desks serve: its country (ISO 3166 alpha-2), centre and the radius it covers, in metres. */
    public static final class City {
        final String name;
        final String country;
        final double lat;
        final double lon;
        final int radius;

        public City(String name, String country, double lat, double lon, int radius) {
            this.name = name;
            this.country = country;
            this.lat = lat;
            this.lon = lon;
            this.radius = radius;
        }
    }

    /** The cities served, and each city's support desk phone (E.164); a country's desks are its cities' phones. */
    final Map<String, City> cities = new LinkedHashMap<>();
    final Map<String, String> cityPhones = new ConcurrentHashMap<>();

    /** Each served city's transit hubs (airports and railway hubs), as sites: city name -> sites. */
    final Map<String, java.util.List<JsonObject>> transitHubs = new ConcurrentHashMap<>();

    {
        supportDesk(new City("London", "GB", 51.5074, -0.1278, 40000), "+442079460123");
        supportDesk(new City("Manchester", "GB", 53.4808, -2.2426, 25000), "+441614960123");
        supportDesk(new City("Paris", "FR", 48.8566, 2.3522, 30000), "+33199001234");
        transitHub("London", "airport", "London, Heathrow", "Hounslow TW6", 51.4700, -0.4543);
        transitHub("London", "railway_hub", "London, King's Cross", "Euston Road", 51.5320, -0.1233);
        transitHub("London", "railway_hub", "London, Paddington", "Praed Street", 51.5154, -0.1755);
        transitHub("Manchester", "airport", "Manchester, Airport", "Manchester M90", 53.3588, -2.2727);
        transitHub("Manchester", "railway_hub", "Manchester, Piccadilly", "Store Street", 53.4774, -2.2309);
        transitHub("Paris", "airport", "Paris, Charles de Gaulle", "Roissy-en-France", 49.0097, 2.5479);
        transitHub("Paris", "railway_hub", "Paris, Gare du Nord", "Rue de Dunkerque", 48.8809, 2.3553);
    }

    // ---------------------------------------------------------------- flights

    /** The flights the flight search knows, as FlightsApi.findFlight reads them (Flight). */
    final java.util.List<JsonObject> flights = java.util.Collections.synchronizedList(new ArrayList<>());

    /**
     * Adds a flight between two served cities' airports (codes as shown on the flight), departing and arriving at these
     * instants, shown at the cities' time zones; its pickup is the arrival city's first airport. It has landed once its
     * arrival has passed.
     */
    public void flight(String carrier, String number, String fromCity, String fromCode, Instant departure,
                       String toCity, String toCode, Instant arrival) {
        JsonObject pickup = null;
        for (JsonObject hub : transitHubs.getOrDefault(toCity, java.util.List.of())) {
            if (pickup == null && hub.get("type").getAsString().equals("airport")) pickup = hub.deepCopy();
        }
        if (pickup == null) throw new IllegalArgumentException("no airport in " + toCity);
        JsonObject flight = obj("id", carrier + number + "-" + departure.getEpochSecond());
        flight.addProperty("departure_city", fromCity);
        flight.addProperty("departure_time", departure.toString());
        flight.addProperty("departure_utc_offset", utcOffset(fromCity, departure));
        flight.addProperty("departure_airport_code", fromCode);
        flight.addProperty("arrival_city", toCity);
        flight.addProperty("scheduled_arrival", arrival.toString());
        flight.add("estimated_arrival", JsonNull.INSTANCE);
        flight.addProperty("arrival_utc_offset", utcOffset(toCity, arrival));
        flight.addProperty("arrival_airport_code", toCode);
        flight.addProperty("carrier", carrier);
        flight.addProperty("number", number);
        flight.add("pickup", pickup);
        flight.addProperty("free_waiting_time", 60);
        flights.add(flight);
    }

    private int utcOffset(String city, Instant at) {
        City c = cities.get(city);
        if (c == null) throw new IllegalArgumentException("not a served city: " + city);
        return java.time.ZoneId.of(c.country.equals("FR") ? "Europe/Paris" : "Europe/London").getRules().getOffset(at).getTotalSeconds();
    }

    /**
     * As FlightsApi.findFlight reads it (GetFlightByNumberResponse): the flights whose carrier and number, together,
     * are the number asked (case-insensitive) and that depart on the date asked (yyyy-MM-dd, at the departure city's
     * time), each with its status by the clock. A number that is no airline code and digits fails with flight_number,
     * one that no flight of that date has with flight_not_found.
     */
    private Reply findFlights(String query) {
        String number = java.util.Objects.requireNonNullElse(queryValue(query, "number"), "");
        String date = queryValue(query, "date");
        if (date == null) return fail(422, "date_required", "date");
        if (!number.matches("[A-Za-z0-9]{2}[A-Za-z]?[0-9]{1,4}")) return flightError("flight_number", "not a flight number: " + number);
        java.time.LocalDate day = java.time.LocalDate.parse(date);
        JsonArray found = new JsonArray();
        for (JsonObject flight : new ArrayList<>(flights)) {
            String id = flight.get("carrier").getAsString() + flight.get("number").getAsString();
            Instant departure = Instant.parse(flight.get("departure_time").getAsString());
            java.time.LocalDate departureDay = departure.atOffset(java.time.ZoneOffset.ofTotalSeconds(flight.get("departure_utc_offset").getAsInt())).toLocalDate();
            if (id.equalsIgnoreCase(number) && departureDay.equals(day)) {
                JsonObject copy = flight.deepCopy();
                copy.addProperty("status", Instant.parse(flight.get("scheduled_arrival").getAsString()).isBefore(Instant.now()) ? "landed" : "scheduled");
                found.add(copy);
            }
        }
        if (found.size() == 0) return flightError("flight_not_found", "no flight " + number + " on " + date);
        JsonObject body = obj("flights", found);
        body.add("errors", JsonNull.INSTANCE);
        return new Reply(200, body, true);
    }

    /** A 422 whose errors (alone: no error title) name the field, as the flight search's are read (WheelyApiError.contains). */
    private static Reply flightError(String key, String reason) {
        JsonObject body = new JsonObject();
        JsonObject errors = new JsonObject();
        JsonArray reasons = new JsonArray();
        reasons.add(reason);
        errors.add(key, reasons);
        body.add("errors", errors);
        return new Reply(422, body);
    }

    /** The addresses the geo search finds besides the transit hubs, as sites. */
    final java.util.List<JsonObject> addresses = java.util.Collections.synchronizedList(new ArrayList<>());

    {
        address("221b Baker Street", "London NW1 6XE", 51.5237, -0.1585);
        address("10 Downing Street", "London SW1A 2AA", 51.5034, -0.1276);
        address("1 Piccadilly", "Manchester M1 1RG", 53.4810, -2.2360);
        street("Downing Street", "London", "GB", "SW1A 2AA", 51.5036, -0.1300);
    }

    /**
     * Adds a street the geo search finds (type "street", not bookable: the app asks for its house number), with the
     * address the house search takes (street, city, country, postcode).
     */
    public void street(String street, String city, String country, String postcode, double lat, double lon) {
        JsonObject site = site(street, city, lat, lon);
        site.addProperty("type", "street");
        JsonObject address = new JsonObject();
        address.addProperty("street", street);
        address.addProperty("city", city);
        address.addProperty("country_code", country);
        address.addProperty("postal_code", postcode);
        site.add("address", address);
        addresses.add(site);
    }

    /**
     * As GeoSearchApiV6.findAddress reads it (FormattedAddress): the known house address whose first line is the house
     * number and the street ("10" and "Downing Street": "10 Downing Street"), with no zones; none when no such address
     * is known.
     */
    private Reply findAddress(String query) {
        String street = queryValue(query, "street");
        String house = queryValue(query, "house_number");
        if (street == null || house == null) return fail(422, "address_required", "street and house_number are needed");
        String line1 = house.trim() + " " + street.trim();
        JsonObject reply = new JsonObject();
        for (JsonObject site : new ArrayList<>(addresses)) {
            if (!site.has("type") && site.get("line1").getAsString().equalsIgnoreCase(line1)) reply.add("location", site.deepCopy());
        }
        reply.add("zones", new JsonArray());
        return ok(reply);
    }

    /** Adds an address the geo search finds: its two lines and position (a house, so no type: a "street" is not bookable). */
    public void address(String line1, String line2, double lat, double lon) {
        addresses.add(site(line1, line2, lat, lon));
    }

    /** A site of the geo search: its position and two lines. */
    private static JsonObject site(String line1, String line2, double lat, double lon) {
        JsonObject site = new JsonObject();
        JsonArray position = new JsonArray();
        position.add(lat);
        position.add(lon);
        site.add("position", position);
        site.addProperty("line1", line1);
        site.addProperty("line2", line2);
        return site;
    }

    /** The URL-decoded value of parameter [name] in a request's query string, or null where it is not given. */
    private static String queryValue(String query, String name) {
        String value = null;
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) value = java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return value;
    }

    /**
     * As GeoSearchApiV6.reverseGeocode reads it (FormattedAddress): for a position ("lat,lon"), the known site (a
     * street address or a transit hub) nearest it within 100 metres, with no zones; none further away.
     */
    private Reply reverseGeocode(String query) {
        String position = queryValue(query, "position");
        if (position == null) return fail(422, "position_required", "position is missing");
        String[] latLon = position.split(",");
        double lat = Double.parseDouble(latLon[0].trim());
        double lon = Double.parseDouble(latLon[1].trim());
        java.util.List<JsonObject> known = new ArrayList<>(addresses);
        for (java.util.List<JsonObject> hubs : transitHubs.values()) known.addAll(hubs);
        JsonObject nearest = null;
        double nearestKm = 0.1;
        for (JsonObject site : known) {
            JsonArray at = site.getAsJsonArray("position");
            double km = distance(lat, lon, new City("", "", at.get(0).getAsDouble(), at.get(1).getAsDouble(), 0));
            if (km <= nearestKm) {
                nearest = site;
                nearestKm = km;
            }
        }
        JsonObject reply = new JsonObject();
        if (nearest != null) reply.add("location", nearest.deepCopy());
        reply.add("zones", new JsonArray());
        return ok(reply);
    }

    /**
     * As GeoSearchApiV6.autocomplete reads it (AutocompleteResponse): the addresses and transit hubs whose name or
     * first line holds the query (case-insensitive), as sites, with no zones; the other query parameters narrow
     * nothing here.
     */
    private JsonObject autocomplete(String query) {
        String text = java.util.Objects.requireNonNullElse(queryValue(query, "query"), "");
        String needle = text.trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray locations = new JsonArray();
        java.util.List<JsonObject> places = new ArrayList<>(addresses);
        for (java.util.List<JsonObject> hubs : transitHubs.values()) places.addAll(hubs);
        for (JsonObject place : places) {
            for (String field : new String[]{"name", "line1"}) {
                JsonElement value = place.get(field);
                if (!needle.isEmpty() && value != null && value.getAsString().toLowerCase(java.util.Locale.ROOT).contains(needle)) {
                    locations.add(place.deepCopy());
                    break;
                }
            }
        }
        return obj("locations", locations);
    }

    /** Adds a transit hub of type ("airport" or "railway_hub") to a served city, as the site the app shows. */
    public void transitHub(String city, String type, String name, String line1, double lat, double lon) {
        if (!cities.containsKey(city)) throw new IllegalArgumentException("not a served city: " + city);
        JsonObject site = new JsonObject();
        JsonArray position = new JsonArray();
        position.add(lat);
        position.add(lon);
        site.add("position", position);
        site.addProperty("name", name);
        site.addProperty("type", type);
        site.addProperty("line1", line1);
        transitHubs.computeIfAbsent(city, x -> java.util.Collections.synchronizedList(new ArrayList<>())).add(site);
    }

    /**
     * As GeoSearchApiV6.getCatalog reads it (a list of CountryCatalog): the served cities grouped by country (named in
     * English, in the order their first city was served), each city with its centre ([lat, lon]), radius and its
     * transit hubs split by type into airports and railway_hubs.
     */
    private JsonArray coverageCatalog() {
        Map<String, JsonArray> citiesByCountry = new LinkedHashMap<>();
        for (City c : new ArrayList<>(cities.values())) {
            JsonArray airports = new JsonArray();
            JsonArray railwayHubs = new JsonArray();
            for (JsonObject hub : new ArrayList<>(transitHubs.getOrDefault(c.name, java.util.List.of()))) {
                String type = hub.get("type").getAsString();
                if (type.equals("airport")) airports.add(hub.deepCopy());
                else if (type.equals("railway_hub")) railwayHubs.add(hub.deepCopy());
            }
            JsonObject city = obj("name", c.name);
            JsonArray center = new JsonArray();
            center.add(c.lat);
            center.add(c.lon);
            city.add("center", center);
            city.addProperty("radius", c.radius);
            city.add("airports", airports);
            city.add("railway_hubs", railwayHubs);
            citiesByCountry.computeIfAbsent(c.country, x -> new JsonArray()).add(city);
        }
        JsonArray countries = new JsonArray();
        for (Map.Entry<String, JsonArray> e : citiesByCountry.entrySet()) {
            JsonObject country = obj("name", new java.util.Locale("", e.getKey()).getDisplayCountry(java.util.Locale.ENGLISH));
            country.add("cities", e.getValue());
            countries.add(country);
        }
        return countries;
    }

    /** Serves a city, its support desk on phone. */
    public void supportDesk(City city, String phone) {
        cities.put(city.name, city);
        cityPhones.put(city.name, phone);
    }

    /** The classes of service (id suffixes) only members may order: offered to others as not available. */
    public final java.util.Set<String> membersOnly = ConcurrentHashMap.newKeySet();

    /** The classes of service (id suffixes) booked only ahead: offered with no eta, from their earliest reservation. */
    public final java.util.Set<String> aheadOnly = ConcurrentHashMap.newKeySet();

    /** The classes of service each served city offers: id suffix, title, and its eta in seconds. */
    private static final String[][] SERVICE_CLASSES = {{"business", "Business", "240"}, {"first", "First", "420"},
            {"van", "Van", "600"}};

    /**
     * As V8Api.getServices reads it (ServiceOffers): for a pickup ("lat,lon", the app's query form of a GeoPoint) in a
     * served city, that city's services, each bookable now (its eta) or later, with no cars shown; the first is the
     * default. A pickup that no served city covers fails with no_coverage_without_city, as ServicesMiddleware reads
     * it. For errands (V8Api.getErrandServices, ErrandServiceOffersResponse) a covered pickup has no delivery offers.
     * A members-only class is marked so (membership_only), available only to a user with a membership.
     */
    private Reply services(String query, boolean errands, JsonObject user) {
        String pickup = queryValue(query, "pickup");
        if (pickup == null) return fail(422, "pickup_required", "pickup");
        String[] latLon = pickup.split(",");
        double lat = Double.parseDouble(latLon[0].trim());
        double lon = Double.parseDouble(latLon[1].trim());
        City city = null;
        for (City c : new ArrayList<>(cities.values())) {
            if (distance(lat, lon, c) * 1000 <= c.radius && (city == null || distance(lat, lon, c) < distance(lat, lon, city))) city = c;
        }
        if (city == null) {
            // Only the errors map: an error with a description would read as an alert, whose keys ServicesMiddleware
            // can't look up.
            JsonObject body = new JsonObject();
            JsonObject errors = new JsonObject();
            JsonArray reasons = new JsonArray();
            reasons.add("no served city covers the pickup");
            errors.add("no_coverage_without_city", reasons);
            body.add("errors", errors);
            return new Reply(422, body);
        }
        if (errands) {
            JsonObject body = new JsonObject();
            body.add("default_service_id", JsonNull.INSTANCE);
            body.add("delivery", new JsonArray());
            return new Reply(200, body, true);
        }
        String prefix = city.name.toLowerCase(java.util.Locale.ROOT) + "-";
        JsonArray offers = new JsonArray();
        for (String[] c : SERVICE_CLASSES) {
            JsonObject service = obj("id", prefix + c[0]);
            service.addProperty("title", c[1]);
            service.addProperty("kind", "journey");
            boolean membersOnlyClass = membersOnly.contains(c[0]);
            if (membersOnlyClass) service.addProperty("membership_only", true);
            service.addProperty("available", !membersOnlyClass || (user.has("membership") && user.get("membership").isJsonObject()));
            service.addProperty("utc_offset", java.time.ZoneId.of(city.country.equals("FR") ? "Europe/Paris" : "Europe/London")
                    .getRules().getOffset(Instant.now()).getTotalSeconds());
            service.addProperty("city_name", city.name);
            JsonObject availability = new JsonObject();
            if (!aheadOnly.contains(c[0])) availability.addProperty("eta", Double.parseDouble(c[2]));
            availability.addProperty("earliest_reservation", 3600.0);
            JsonObject offer = new JsonObject();
            offer.add("service", service);
            offer.add("service_availability", availability);
            offer.add("nearby_vehicles", new JsonArray());
            offer.add("button", JsonNull.INSTANCE);
            offers.add(offer);
        }
        JsonObject body = obj("default_service_id", prefix + SERVICE_CLASSES[0][0]);
        body.add("services", offers);
        return new Reply(200, body, true);
    }

    /**
     * As ApiService2.getSupportPhones reads it (SupportPhonesResponse): for a position ("lat,lon", the app's query
     * form of a GeoPoint), the desks of the nearest served city's country, that city's first; with no position,
     * every desk.
     */
    private Reply supportPhones(String query) {
        String position = queryValue(query, "position");
        java.util.List<City> served = new ArrayList<>(cities.values());
        if (position != null && !served.isEmpty()) {
            String[] latLon = position.split(",");
            double lat = Double.parseDouble(latLon[0].trim());
            double lon = Double.parseDouble(latLon[1].trim());
            City nearest = served.get(0);
            for (City c : served) if (distance(lat, lon, c) < distance(lat, lon, nearest)) nearest = c;
            java.util.List<City> desks = new ArrayList<>();
            desks.add(nearest);
            for (City c : served) if (c != nearest && c.country.equals(nearest.country)) desks.add(c);
            served = desks;
        }
        JsonArray phones = new JsonArray();
        for (City c : served) {
            JsonObject phone = obj("phone", cityPhones.get(c.name));
            phone.addProperty("country_code", c.country);
            phones.add(phone);
        }
        return ok(obj("support_phones", phones));
    }

    /** Great-circle distance in kilometres. */
    /**
     * As ApiService2.getRoute reads it (RouteResponse): the route from origin through the stops (a JSON list of
     * [lat, lon], when given) to destination, as straight legs with a point every 250 m or so, in the encoded polyline
     * format (RoutePolylineSerializer), and the stops as asked.
     */
    private Reply rideRoute(String query) {
        String origin = queryValue(query, "origin"), destination = queryValue(query, "destination");
        if (origin == null || destination == null) return fail(422, "route_points_required", "origin or destination is missing");
        JsonArray stops = queryValue(query, "stops") == null ? new JsonArray() : JsonParser.parseString(queryValue(query, "stops")).getAsJsonArray();
        java.util.List<double[]> points = new ArrayList<>();
        points.add(latLon(origin));
        for (JsonElement stop : stops) points.add(new double[]{stop.getAsJsonArray().get(0).getAsDouble(), stop.getAsJsonArray().get(1).getAsDouble()});
        points.add(latLon(destination));
        JsonObject reply = obj("route", polyline(points));
        reply.add("stops", stops);
        return ok(reply);
    }

    /** Straight legs through points, with a point every 250 m or so, in the encoded polyline format. */
    private static String polyline(java.util.List<double[]> points) {
        StringBuilder line = new StringBuilder();
        long[] previous = {0, 0};
        encodePoint(line, previous, points.get(0));
        for (int i = 1; i < points.size(); i++) {
            double[] from = points.get(i - 1), to = points.get(i);
            int steps = Math.max(1, Math.min(100, (int) Math.ceil(distance(from[0], from[1], new City("", "", to[0], to[1], 0)) / 0.25)));
            for (int k = 1; k <= steps; k++) {
                encodePoint(line, previous, new double[]{from[0] + (to[0] - from[0]) * k / steps, from[1] + (to[1] - from[1]) * k / steps});
            }
        }
        return line.toString();
    }

    /**
     * As ApiService2.getActiveRoute reads it (ActiveRouteResponse): the driver's route from the order's vehicle to its
     * pickup, or, once serving, through its stops to its dropoff, with the vehicle's bearing; an order without a
     * vehicle position has no route. Its ETag is the route's; an If-None-Match that matches it answers 304.
     */
    private Reply activeRoute(JsonObject order, HttpExchange ex) {
        // Every key is sent, null or not (ActiveRouteResponse requires each); the stand-in knows no eta.
        JsonObject reply = new JsonObject();
        JsonArray stops = new JsonArray();
        reply.add("route", JsonNull.INSTANCE);
        reply.add("stops", stops);
        reply.add("bearing", JsonNull.INSTANCE);
        reply.add("rebuild_enabled", JsonNull.INSTANCE);
        reply.add("eta", JsonNull.INSTANCE);
        JsonObject vehicle = order.has("vehicle") && order.get("vehicle").isJsonObject() ? order.getAsJsonObject("vehicle") : null;
        if (vehicle == null || !vehicle.has("position")) return new Reply(200, reply, true);
        java.util.List<double[]> points = new ArrayList<>();
        points.add(position(vehicle));
        if ("serving".equals(order.get("status").getAsString()) && order.has("dropoff")) {
            if (order.has("stops")) {
                for (JsonElement stop : order.getAsJsonArray("stops")) {
                    points.add(position(stop.getAsJsonObject()));
                    stops.add(stop.getAsJsonObject().get("position"));
                }
            }
            points.add(position(order.getAsJsonObject("dropoff")));
        } else {
            points.add(position(order.getAsJsonObject("pickup")));
        }
        String line = polyline(points);
        String eTag = "\"" + Integer.toHexString(line.hashCode()) + "\"";
        ex.getResponseHeaders().set("ETag", eTag);
        if (eTag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) return new Reply(304, null);
        reply.addProperty("route", line);
        if (vehicle.has("bearing")) reply.add("bearing", vehicle.get("bearing"));
        return new Reply(200, reply, true);
    }

    private static double[] position(JsonObject place) {
        JsonArray position = place.getAsJsonArray("position");
        return new double[]{position.get(0).getAsDouble(), position.get(1).getAsDouble()};
    }

    private static double[] latLon(String value) {
        String[] parts = value.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Appends point as the encoded polyline does: 1e-5 degrees, the change from the previous point, zigzag, 5-bit chunks. */
    private static void encodePoint(StringBuilder line, long[] previous, double[] point) {
        for (int i = 0; i < 2; i++) {
            long value = Math.round(point[i] * 1e5);
            long delta = value - previous[i];
            previous[i] = value;
            long zigzag = delta < 0 ? ~(delta << 1) : delta << 1;
            while (zigzag >= 0x20) {
                line.append((char) ((0x20 | (zigzag & 0x1f)) + 63));
                zigzag >>= 5;
            }
            line.append((char) (zigzag + 63));
        }
    }

    private static double distance(double lat, double lon, City c) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(c.lat);
        double dp = p2 - p1, dl = Math.toRadians(c.lon - lon);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    // ---------------------------------------------------------------- sessions and tokens

    private Reply createSession(JsonObject in) {
        if (!in.has("phone") || in.get("phone").getAsString().isBlank()) return fail(422, "phone_required", "phone is missing");
        String id = UUID.randomUUID().toString();
        String pin = String.format("%04d", random.nextInt(10000));
        JsonObject s = new JsonObject();
        s.addProperty("phone", in.get("phone").getAsString());
        s.addProperty("pin", pin);
        sessions.put(id, s);
        System.out.println("stand-in backend: pin for " + in.get("phone").getAsString() + " is " + pin);
        return ok(obj("session", obj("id", id)));
    }

    /** The pin the stand-in "sent" to the new phone of the signed-in user's phone change (what the SMS would carry). */
    public String phoneChangePinOf(String accessToken) {
        String[] t = accessTokens.get(accessToken);
        JsonObject change = t == null ? null : phoneChanges.get(t[0]);
        return change == null ? null : change.get("pin").getAsString();
    }

    /** The pin the stand-in "sent" for a session (what the SMS would carry). */
    public String pinOf(String sessionId) {
        JsonObject s = sessions.get(sessionId);
        return s == null ? null : s.get("pin").getAsString();
    }

    private Reply submitPin(String sessionId, JsonObject in) {
        JsonObject s = sessions.get(sessionId);
        if (s == null) return fail(404, "not_found", "session");
        if (!in.has("pin") || !s.get("pin").getAsString().equals(in.get("pin").getAsString())) {
            return fieldError("invalid_pin", "the code is wrong");
        }
        sessions.remove(sessionId);
        return ok(obj("tokens", issue(userOfPhone(s.get("phone").getAsString()))));
    }

    /** A sign-up (NewUserRequest) of a phone no user has: a token to confirm with the pin sent to that phone. */
    private Reply signUp(JsonObject in) {
        JsonObject user = in.has("user") ? in.getAsJsonObject("user") : new JsonObject();
        if (!user.has("phone") || user.get("phone").getAsString().isBlank()) return fail(422, "phone_required", "phone is missing");
        if (userWithPhone(user.get("phone").getAsString()) != null) {
            // Only the field map: the app reads the reason from its keys, and an error title would read as an alert.
            return fieldError("user_exists", "the phone has a user");
        }
        return pendingToken(user.get("phone").getAsString());
    }

    /** A sign-in (PhoneBody) of a phone that has a user: a token to confirm with the pin sent to that phone. */
    private Reply signInToken(JsonObject in) {
        if (!in.has("phone") || in.get("phone").getAsString().isBlank()) return fail(422, "phone_required", "phone is missing");
        if (userWithPhone(in.get("phone").getAsString()) == null) return fail(422, "user_not_found", "the phone has no user");
        return pendingToken(in.get("phone").getAsString());
    }

    private Reply pendingToken(String phone) {
        String access = token();
        JsonObject s = obj("phone", phone);
        s.addProperty("pin", String.format("%04d", random.nextInt(10000)));
        s.addProperty("refresh", token());
        pendingTokens.put(access, s);
        System.out.println("stand-in backend: pin for " + phone + " is " + s.get("pin").getAsString());
        JsonObject t = obj("token", access);
        t.addProperty("refresh_token", s.get("refresh").getAsString());
        t.addProperty("expires_in", ACCESS_TTL_SECONDS);
        t.addProperty("activation_needed", true);
        return ok(obj("token", t));
    }

    /** The pin the stand-in "sent" for a sign-in token (what the SMS would carry). */
    public String pinOfToken(String accessToken) {
        JsonObject s = pendingTokens.get(accessToken);
        return s == null ? null : s.get("pin").getAsString();
    }

    /** The confirm (ConfirmPhoneBody) of a sign-in token with its pin: the token then serves its phone's user, made if new. */
    private Reply autoCall(String phone) {
        for (JsonObject s : pendingTokens.values()) {
            if (s.get("phone").getAsString().equals(phone)) {
                System.out.println("stand-in backend: pin for " + phone + " is " + s.get("pin").getAsString());
                return new Reply(204, null);
            }
        }
        return fail(404, "not_found", "no sign-in waits for a code on " + phone);
    }

    private Reply confirmToken(JsonObject in) {
        String access = in.has("token") ? in.get("token").getAsString() : "";
        JsonObject s = pendingTokens.get(access);
        // The reasons go in the field map alone: the app reads them from its keys (an error title would read as an alert).
        if (s == null) return fieldError("invalid_token", "the token is unknown or confirmed");
        if (!in.has("pin") || !s.get("pin").getAsString().equals(in.get("pin").getAsString())) {
            return fieldError("invalid_pin", "the code is wrong");
        }
        pendingTokens.remove(access);
        String userId = userOfPhone(s.get("phone").getAsString());
        accessTokens.put(access, new String[]{userId, Long.toString(Instant.now().getEpochSecond() + ACCESS_TTL_SECONDS)});
        refreshTokens.put(s.get("refresh").getAsString(), userId);
        return ok(obj("user", users.get(userId)));
    }

    private String userWithPhone(String phone) {
        for (Map.Entry<String, JsonObject> e : users.entrySet()) {
            if (phone.equals(e.getValue().get("phone").getAsString())) return e.getKey();
        }
        return null;
    }

    /** The phone's user, made if the phone has none. */
    private String userOfPhone(String phone) {
        String userId = userWithPhone(phone);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            users.put(userId, obj("id", userId));
            users.get(userId).addProperty("phone", phone);
        }
        return userId;
    }

    private Reply refresh(JsonObject in) {
        String refresh = in.has("refresh") ? in.get("refresh").getAsString() : "";
        String userId = refreshTokens.remove(refresh);
        if (userId == null || !users.containsKey(userId)) return fail(401, "invalid_grant", "refresh token unknown");
        return ok(obj("tokens", issue(userId)));
    }

    private JsonObject issue(String userId) {
        String access = token();
        String refresh = token();
        long expires = Instant.now().getEpochSecond() + ACCESS_TTL_SECONDS;
        accessTokens.put(access, new String[]{userId, Long.toString(expires)});
        refreshTokens.put(refresh, userId);
        JsonObject t = new JsonObject();
        t.addProperty("access", access);
        t.addProperty("refresh", refresh);
        t.addProperty("expires_at", Instant.ofEpochSecond(expires).toString());
        return t;
    }

    /** The push delivery tokens that the devices of the access token's user confirmed, in order. */
    public java.util.List<String> confirmedDeliveries(String access) {
        java.util.List<String> tokens = new ArrayList<>();
        for (JsonObject o : bucket(accessTokens.get(access)[0], "confirmed_deliveries").values()) tokens.add(o.get("token").getAsString());
        return tokens;
    }

    /** The push tokens that the devices of the access token's user subscribed, in order. */
    public java.util.List<String> subscribedPushTokens(String access) {
        java.util.List<String> tokens = new ArrayList<>();
        for (JsonObject o : bucket(accessTokens.get(access)[0], "push_subscriptions").values()) tokens.add(o.get("push_token").getAsString());
        return tokens;
    }

    /** Ends the access token's life now, as time would. */
    public void expire(String access) {
        String[] t = accessTokens.get(access);
        if (t != null) t[1] = "0";
    }

    private String userOf(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        if (header == null) return null;
        String[] t = accessTokens.get(header.substring(header.lastIndexOf(' ') + 1));
        if (t == null || Long.parseLong(t[1]) <= Instant.now().getEpochSecond()) return null;
        return users.containsKey(t[0]) ? t[0] : null;
    }

    private String token() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---------------------------------------------------------------- per-user collections

    private Map<String, JsonObject> bucket(String userId, String kind) {
        return collections.computeIfAbsent(userId + "/" + kind, x -> new LinkedHashMap<>());
    }

    private JsonObject create(String userId, String kind, JsonObject in) {
        JsonObject item = in.deepCopy();
        String id = UUID.randomUUID().toString();
        item.addProperty("id", id);
        item.addProperty("created_at", Instant.now().toString());
        bucket(userId, kind).put(id, item);
        return item;
    }

    /** finished: null for all, true for done/cancelled/failed/no_show orders, false for the active ones. */
    private JsonArray list(String userId, String kind, Boolean finished) {
        JsonArray a = new JsonArray();
        for (JsonObject o : new ArrayList<>(bucket(userId, kind).values())) {
            if (finished != null) {
                String st = o.get("status").getAsString();
                boolean done = isDone(o) || st.equals("cancelled") || st.equals("failed") || st.equals("no_show");
                if (done != finished) continue;
            }
            a.add(o);
        }
        return a;
    }

    private static Reply cancel(JsonObject order) {
        String st = order.get("status").getAsString();
        if (isDone(order) || st.equals("cancelled")) return fail(422, "order_finished", "order is " + st);
        order.addProperty("status", "cancelled");
        return ok(obj("order", order));
    }

    /**
     * The transactions of an order (ApiService.fetchOrderPayments, OrderPaymentsResponse's Payment): once the ride is
     * done and its payment has a total price, one charge of it, settled in full, on the day the ride was sorted under.
     */
    private static JsonArray payments(JsonObject order) {
        JsonArray all = new JsonArray();
        JsonObject payment = order.has("payment") && order.get("payment").isJsonObject() ? order.getAsJsonObject("payment") : null;
        if (!isDone(order) || payment == null || !payment.has("total_price") || !payment.get("total_price").isJsonObject()) return all;
        JsonObject total = payment.getAsJsonObject("total_price");
        JsonObject charge = obj("title", "Ride");
        charge.addProperty("type", "charge");
        charge.add("date", order.get("sort_date"));
        charge.addProperty("amount", total.get("value").getAsDouble());
        charge.addProperty("settled_amount", total.get("value").getAsDouble());
        charge.addProperty("voided_amount", 0.0);
        charge.add("currency_code", total.get("currency_code"));
        all.add(charge);
        return all;
    }

    /** A ride that ended at its destination: "done", as the app reads it (Order.STATUS_DONE). */
    private static boolean isDone(JsonObject order) {
        return order.get("status").getAsString().equals("done");
    }

    private static JsonObject withStatus(JsonObject in, String status) {
        JsonObject o = in.deepCopy();
        o.addProperty("status", status);
        return o;
    }

    private static String singular(String kind) {
        return kind.endsWith("s") ? kind.substring(0, kind.length() - 1) : kind;
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    /** An alert-shaped error body, as the app's WheelyApiErrorModel reads one: its title and message. */
    private static JsonObject error(String error, String description) {
        JsonObject o = obj("title", error);
        o.addProperty("message", description);
        return o;
    }

    private static void send(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, body, false);
    }

    private static void send(HttpExchange ex, int code, JsonElement body, boolean withNulls) throws IOException {
        byte[] bytes = body == null ? new byte[0] : (withNulls ? GSON_WITH_NULLS : GSON).toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }
}
