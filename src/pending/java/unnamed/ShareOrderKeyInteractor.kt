package unnamed

import android.util.Base64
import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.decrypt
import com.ixratia.commons.remote.errors.WheelyApiException
import com.ixratia.cryptoutils.RSA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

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

    override fun updateOrder(userId: String, id: String, callback: (Result<OrderHistoryItem>) -> Unit) {
        scope.launch(callback) {
            api.fetchOrder(id).getEntityOrThrow().entity
        }
    }

    override fun checkOrderDetails(userId: String?, order: OrderHistoryItem, callback: (Result<RouteResult?>) -> Unit) {
        scope.launch(callback) {
            // RSA decryption is CPU-bound, so it runs on the Default dispatcher rather than the
            // caller's.
            withContext(Dispatchers.Default) {
                // Decryption is tried only when the order says it has a key, decrypted
                // successfully and the key string is non-empty.
                val byteArray = if (order.hasEncryptedKey && order.isSuccessfullyDecrypted && !order.encryptedKey.isNullOrEmpty()) {
                    // Any failure while decoding or decrypting yields null, which becomes
                    // RouteResult.Failure rather than an error result.
                    runCatching {
                        RSA.decrypt(wheelyRSAKeyManager.privateKey(userId), ByteCodec.decode(order.encryptedKey))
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

    override fun fetchOrderTracking(userId: String?, id: String, callback: (Result<OrderHistoryItem>) -> Unit) {
        scope.launch(callback) {
            val response = api.fetchOrderTracking(id)

            // A null entity, or an entity with empty data, makes the block yield null and so
            // throws with the response errors (or none).
            response.getEntityOrThrow().entity?.let {
                withContext(Dispatchers.Default) {
                    if (it.data.isNotEmpty()) {
                        it.decrypted(wheelyRSAKeyManager.privateKey(userId))
                    } else null
                }
            } ?: throw WheelyApiException.fromErrors(response.errors ?: emptyList())
        }
    }

    override fun deleteOrder(id: String, callback: (Result<Unit>) -> Unit) {
        scope.launch(callback) {
            api.deleteOrder(id)
        }
    }

    override fun shareOrderKey(id: String, key: ByteArray, callback: (Result<Unit>) -> Unit) {
        scope.launch(callback) {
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
        // Because the context is shared, this also cancels the parent's job and everything
        // launched in it.
        scope.coroutineContext.cancel()
    }

    override fun getOrderDetails(userId: String, id: String, callback: (Result<OrderHistoryItem>) -> Unit) {
        scope.launch(callback) {
            val response = api.fetchOrder(id)
            // Any non-null errors list throws, even an empty one, before decryption is attempted.
            if (response.errors != null) throw WheelyApiException.fromErrors(response.errors)
            withContext(Dispatchers.Default) {
                decrypt(response.result, wheelyRSAKeyManager.privateKey(userId))
            }
        }
    }
}
