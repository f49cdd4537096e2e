package com.ixratia.app.obj

/**
 * A completed order as the server sends it: ShareOrderKeyInteractor decrypts GetCompletedOrderResponse.result with
 * EncryptedOrderHistoryItem.decrypt, so the response's name for it stands for that class.
 */
typealias CompletedOrder = EncryptedOrderHistoryItem
