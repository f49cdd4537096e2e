package unnamed

/**
 * Request tag of the token refresh call: the id of the request chain that the refresh was issued
 * for, so that the refresh can be told apart from the request that needed it. Written from its
 * caller (SessionApi.refreshToken).
 */
data class RequestChainTag(val chainId: String?)
