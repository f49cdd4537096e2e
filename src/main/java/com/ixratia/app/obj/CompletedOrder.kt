package com.ixratia.app.obj

import kotlinx.serialization.Serializable

/**
 * A completed order as the server sends it (encrypted; ShareOrderKeyInteractor decrypts it into an OrderHistoryItem through names no file holds). No caller reads its fields.
 * Written from its callers (GetCompletedOrderResponse): no file of the first commit holds it.
 */
@Serializable
class CompletedOrder
