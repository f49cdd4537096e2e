/*
 * Collects shared string constants: digest and random algorithm names, the platform source label
 * and SDK version, worker input keys and unique work names, report source labels, and event names
 * with their tag keys. Each constant is a compile-time value inlined where it is used.
 */
package com.garsatia.core.util

/*
* Keep track of all values that are statics in the application
* */
@Suppress("unused")
class StringUtils {
    companion object {
        /**
         * Appended to the version string, so garsatiaVersion reads "1.0.1-ravelinandroid".
         */
        private const val GARSATIA_ANDROID = "-ravelinandroid"
        const val ENCRYPTION_ALGORITHM_SHA256 = "SHA-256"
        /**
         * Used by ByteUtils.getSomeBytes to pick the SecureRandom algorithm.
         */
        const val ENCRYPTION_ALGORITHM_SHA1PRNG = "SHA1PRNG"
        const val chars = "0123456789ABCDEF"
        /**
         * Written into every Payload built by GarsatiaUtils.createPayload.
         */
        const val source = "android"
        const val garsatiaVersion = "1.0.1" + GARSATIA_ANDROID
        /**
         * These must equal the literal keys GarsatiaWorker reads from its input data, so change
         * both places together.
         */
        const val WORKER_KEY_APIKEY = "Api"
        const val WORKER_KEY_PAYLOAD = "Payload"
        const val WORKER_KEY_MOBILE_REPORT_REQUEST = "MobileReportRequest"
        const val WORKER_UNIQUE_NAME = "GarsatiaSendInformation"
        const val WORKER_UNIQUE_NAME_FINGERPRINT = "GarsatiaSendFingerprint"
        const val MOBILE_REPORT_SOURCE_FINGERPRINT = "fingerprint"
        const val MOBILE_REPORT_SOURCE_CLICKSTREAM = "clickstream"
        const val MOBILE_REPORT_SOURCE_PANICS = "panic"
        const val EVENT_NAME_PASTE = "PASTE"
        const val EVENT_TYPE_PASTE = "paste"
        const val EVENT_NAME_PAGE_LOAD = "PAGE_LOADED"
        const val EVENT_TYPE_TRACK = "track"
        const val EVENT_TYPE_LOGIN = "LOGIN"
        const val EVENT_TYPE_LOGOUT = "LOGOUT"

        /**
         * Cart and wishlist tag constants repeat "itemName" and "quantity" as separate constants,
         * so changing one leaves the others unchanged.
         */
        const val ADD_TO_CART = "ADD_TO_CART"
        const val ADD_TO_CART_ITEM_NAME_TAG = "itemName"
        const val ADD_TO_CART_QUANTITY_TAG = "quantity"

        const val REMOVE_FROM_CART = "REMOVE_FROM_CART"
        const val REMOVE_FROM_CART_ITEM_NAME_TAG = "itemName"
        const val REMOVE_FROM_CART_QUANTITY_TAG = "quantity"

        const val ADD_TO_WISHLIST = "ADD_TO_WISHLIST"
        const val ADD_TO_WISHLIST_ITEM_NAME_TAG = "itemName"

        const val REMOVE_FROM_WISHLIST = "REMOVE_FROM_WISHLIST"
        const val REMOVE_FROM_WISHLIST_ITEM_NAME_TAG = "itemName"

        const val SEARCH = "SEARCH"
        const val SEARCH_VALUE_TAG = "searchValue"

        const val VIEW_CONTENT = "VIEW_CONTENT"
        const val VIEW_CONTENT_TYPE = "contentType"

        /**
         * Both option keys belong to the same event, so an event carries the option name and its
         * chosen value under two distinct keys.
         */
        const val SELECT_OPTION = "SELECT_OPTION"
        const val SELECT_OPTION_OPTION_TAG = "option"
        const val SELECT_OPTION_OPTION_VALUE_TAG = "optionValue"
    }
}
