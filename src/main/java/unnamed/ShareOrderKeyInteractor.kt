package unnamed

import android.util.Base64
import com.ixratia.app.obj.EncryptedOrderHistoryItem
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.decrypt
import com.ixratia.commons.remote.errors.WheelyApiException
import com.ixratia.cryptoutils.RSA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive

/**
 * The scope shares the parent's context, including its Job, so work launched here belongs to the
 * parent's job.
 */
class ShareOrderKeyInteractor(
        parentScope: CoroutineScope,
        val api: ApiService,
        val wheelyRSAKeyManager: WheelyRSAKeyManager
) : OrderHistoryApi {
    val scope = CoroutineScope(parentScope.coroutineContext)

    // The work launched here and still running: clearHistory cancels these, not the parent's other work.
    private val launched = java.util.concurrent.ConcurrentHashMap.newKeySet<Job>()

    private fun <T> launchHere(callback: (kotlin.Result<T>) -> Unit, block: suspend CoroutineScope.() -> T) {
        val job = scope.launchReporting(callback, block)
        launched += job
        job.invokeOnCompletion { launched -= job }
    }

    override fun updateOrder(userId: String, id: String, callback: (kotlin.Result<OrderHistoryItem>) -> Unit) {
        launchHere(callback) {
            // The order comes encrypted; it is read with the user's key as getOrderDetails does.
            val entity = api.fetchOrder(id).getEntityOrThrow().entity
            withContext(Dispatchers.Default) {
                entity.decrypt(wheelyRSAKeyManager.privateKey(userId))
            }
        }
    }

    override fun checkOrderDetails(userId: String?, order: OrderHistoryItem, callback: (kotlin.Result<RouteResult?>) -> Unit) {
        launchHere(callback) {
            // RSA decryption is CPU-bound, so it runs on the Default dispatcher rather than the
            // caller's.
            withContext(Dispatchers.Default) {
                // Decryption is tried only when the order says it has a key, decrypted
                // successfully and the key string is non-empty.
                val byteArray = if (order.hasEncryptedKey && order.isSuccessfullyDecrypted() && !order.encryptedKey.isNullOrEmpty()) {
                    // Any failure while decoding or decrypting yields null, which becomes
                    // RouteResult.Failure rather than an error result.
                    runCatching {
                        RSA.decrypt(wheelyRSAKeyManager.privateKey(userId!!), Base64.decode(order.encryptedKey, Base64.DEFAULT))
                    }.getOrNull()
                } else null

                if (byteArray != null) {
                    val pickup = order.data.pickup
                    // A route needs a pickup point; without one the result is Failure even with a
                    // valid key.
                    if (pickup != null) {
                        RouteResult.Success(
                                pickup, order.data.dropoff, byteArray
                        )
                    } else RouteResult.Failure
                } else RouteResult.Failure
            }
        }
    }

    override fun fetchOrderTracking(userId: String?, id: String, callback: (kotlin.Result<List<GeoPoint>>) -> Unit) {
        launchHere(callback) {
            val response = api.fetchOrderTracking(id)

            // A null entity, or an entity with no encrypted data, makes the block yield null and so
            // throws with the response errors (or none).
            response.getEntityOrThrow().entity?.let {
                withContext(Dispatchers.Default) {
                    if (it.encrypted.isNotEmpty()) {
                        it.decrypted(wheelyRSAKeyManager.privateKey(userId!!))
                    } else null
                }
            } ?: throw WheelyApiException.fromErrors(response.errors ?: emptyMap())
        }
    }

    override fun deleteOrder(id: String, callback: (kotlin.Result<Unit>) -> Unit) {
        launchHere(callback) {
            api.deleteOrder(id)
        }
    }

    override fun shareOrderKey(id: String, key: ByteArray, callback: (kotlin.Result<Unit>) -> Unit) {
        launchHere(callback) {
            val encoded = withContext(Dispatchers.Default) {
                // Base64.DEFAULT wraps lines and ends with a newline, so the sent string contains
                // line breaks.
                Base64.encodeToString(key, Base64.DEFAULT)
            }
            val data = OrderKeysRequest(listOf(SymmetricKey(0, encoded)))
            api.fetchOrderKeys(id, data)
        }
    }

    override fun clearHistory() {
        // This cancels only the work launched here; the parent's job and later launches are
        // unaffected.
        launched.forEach { it.cancel() }
    }

    override fun getOrderDetails(userId: String, id: String, callback: (kotlin.Result<OrderHistoryItem>) -> Unit) {
        launchHere(callback) {
            val response = api.fetchOrder(id)
            // Any non-null errors list throws, even an empty one, before decryption is attempted.
            if (response.errors != null) throw WheelyApiException.fromErrors(response.errors)
            withContext(Dispatchers.Default) {
                response.result.decrypt(wheelyRSAKeyManager.privateKey(userId))
            }
        }
    }
}

/** Written from its callers (ShareOrderKeyInteractor): a response's result, once it is known to carry no errors. */
class ApiEntity<T>(val entity: T)

/** Written from its callers (ShareOrderKeyInteractor): any errors list, even an empty one, throws. */
fun GetCompletedOrderResponse.getEntityOrThrow(): ApiEntity<EncryptedOrderHistoryItem> {
    errors?.let { throw WheelyApiException.fromErrors(it) }
    return ApiEntity(result)
}

/** Written from its callers (ShareOrderKeyInteractor): any errors list, even an empty one, throws. */
fun GetCompletedTrackResponse.getEntityOrThrow(): ApiEntity<EncryptedTrack?> {
    errors?.let { throw WheelyApiException.fromErrors(it) }
    return ApiEntity(result)
}

/**
 * Written from its callers (ShareOrderKeyInteractor.fetchOrderTracking, whose result the share-track
 * screen shows as a list of points) and the files beside it (EncryptedOrderHistoryItem.decrypt, the
 * pending ShareOrderTrackFetcher): the first encrypted entry's key is decrypted with the user's
 * private key, its validation id must give the track's own id, and its track is an encoded
 * polyline (RoutePolylineSerializer).
 */
fun EncryptedTrack.decrypted(privateKey: java.security.PrivateKey): List<GeoPoint> {
    val e = encrypted.first()
    val keyBytes = RSA.decrypt(privateKey, Base64.decode(e.key, Base64.DEFAULT))
    check(AesCipher.decryptString(e.validation_id, keyBytes) == raw.id) { "validation failed" }
    val track = AesCipher.decryptString(e.data.track, keyBytes)
    return json.decodeFromJsonElement(RoutePolylineSerializer, JsonPrimitive(track)).pointList
}
