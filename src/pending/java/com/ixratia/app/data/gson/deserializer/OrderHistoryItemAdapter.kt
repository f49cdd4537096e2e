// Why it waits: a gson adapter for an older history item (OrderHistoryItem.Data, encryptedKey, encryptedValidationId),
// registered with no gson in the build: the history pages are read by OrderHistoryPageMiddleware, which decrypts each
// item with EncryptedOrderHistoryItem.decrypt. KeyDecryptor, CipherParams, AppLogger and AppCharsets are in no file.
package com.ixratia.app.data.gson.deserializer

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import unnamed.AppCharsets
import unnamed.AppLogger
import unnamed.CipherParams
import unnamed.KeyDecryptor
import unnamed.OrderHistoryItem
import unnamed.base64ToBytes

/**
 * Reads and writes an order history item shaped as a raw order object plus an encrypted array,
 * whose section holds a key, a validation id and optional encrypted values that overwrite fields
 * of the raw data.
 */
object OrderHistoryItemAdapter : JsonDeserializer<OrderHistoryItem>, JsonSerializer<OrderHistoryItem> {

    /**
     * Holds the two base64 strings kept on the item; the defaults are what an item gets when the
     * JSON has no encrypted section.
     */
    data class EncryptedSectionResult(
        val encryptedKey: String? = "",
        val encryptedValidationId: String? = null
    )

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrderHistoryItem {
        val jsonObj = json.asJsonObject
        /**
         * Raw data is read first because decryptSection checks it against raw.id and writes
         * decrypted fields into it in place.
         */
        val raw = context.deserialize<OrderHistoryItem.Data>(jsonObj["raw"], OrderHistoryItem.Data::class.java)

        val encryptedList = jsonObj["encrypted"]?.asJsonArray
        /**
         * Only the first element of the encrypted array is looked at; an absent or empty array
         * yields the default result.
         */
        val section = encryptedList?.firstOrNull()?.asJsonObject

        val encryptedSectionResult = if (section == null) {
            EncryptedSectionResult()
        } else {
            decryptSection(raw, section, context)
        }

        /**
         * A null from decryptSection (missing key, failed key decryption, missing or mismatched
         * validation id) leaves both encrypted values null on the item.
         */
        return OrderHistoryItem(raw, encryptedSectionResult?.encryptedKey, encryptedSectionResult?.encryptedValidationId)
    }

    private fun decryptSection(
        raw: OrderHistoryItem.Data,
        section: JsonObject,
        context: JsonDeserializationContext
    ): EncryptedSectionResult? {
        val keyBase64 = section["key"]?.asString ?: return null
        // A KeyDecryptor failure becomes null here, so the item still loads with its plain raw
        // data.
        val key = runCatching { KeyDecryptor.decrypt(keyBase64.base64ToBytes()) }.getOrNull() ?: return null
        val validationBase64 = section["validation_id"]?.asString ?: return null
        val validationBytes = validationBase64.base64ToBytes()
        val secretKey = SecretKeySpec(key, "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            .also { it.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(CipherParams.IV))}

        // An exception from doFinal is not caught in this method, so it propagates out of
        // deserialize for the whole item.
        val decryptedValidationBytes = cipher.doFinal(validationBytes)
        val decryptedValidation = String(decryptedValidationBytes, AppCharsets.TEXT)

        // The section only belongs to this order if its validation id decrypts to the order id.
        if (decryptedValidation != raw.id) return null

        val result = EncryptedSectionResult(
            encryptedKey = keyBase64,
            encryptedValidationId = validationBase64
        )

        // Once validation passes this result is returned, keeping key and validation id whether or
        // not a data section exists or its fields decrypt.
        val dataSection = section["data"]?.asJsonObject ?: return result

        // Each encrypted entry is decrypted and written into the matching field of the order data.
        for (fieldName in dataSection.keySet()) {
            // Keys with no matching declared field on Data are skipped.
            val field = runCatching { OrderHistoryItem.Data::class.java.getDeclaredField(fieldName) }.getOrNull()
                ?: continue
            try {
                val fieldBase64 = dataSection[fieldName].asString ?: continue
                val fieldBytes = fieldBase64.base64ToBytes()
                // Each field gets a new cipher with the same key and IV used for the validation
                // id.
                val fieldKeySpec = SecretKeySpec(key, "AES")
                val fieldCipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
                    .also { it.init(Cipher.DECRYPT_MODE, fieldKeySpec, IvParameterSpec(CipherParams.IV)) }

                val fieldDecryptedBytes = fieldCipher.doFinal(fieldBytes)
                // Each decrypted value is itself JSON text, parsed and then converted to the
                // field's declared type, so a string field expects a quoted JSON string.
                val fieldJson = JsonParser.parseString(String(fieldDecryptedBytes, AppCharsets.TEXT))
                val fieldValue = context.deserialize<Any>(fieldJson, field.type)

                val wasAccessible = field.isAccessible
                // Access checks are lifted so private fields can be written, and the earlier
                // accessibility is put back after the write.
                field.isAccessible = true
                field.set(raw, fieldValue)
                field.isAccessible = wasAccessible
            } catch (e: Exception) {
                AppLogger.log("Failed to process field: $fieldName")
                continue
            }
        }
        return result
    }

    override fun serialize(
        src: OrderHistoryItem?,
        type: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        if (src == null) return JsonNull.INSTANCE

        val orderHistoryItemJsonObj = JsonObject()
        // Raw data is written as currently held, including values replaced by decryption, and the
        // encrypted entry gets only key and validation id, with no data section.
        val rawJson = context.serialize(src.data, OrderHistoryItem.Data::class.java)
        orderHistoryItemJsonObj.add("raw", rawJson)

        val encryptedJsonArray = JsonArray()
        val encryptedJsonObj = JsonObject().apply {
            // Null key or validation id values are written as JSON null.
            addProperty("key", src.encryptedKey)
            addProperty("validation_id", src.encryptedValidationId)
        }
        encryptedJsonArray.add(encryptedJsonObj)

        orderHistoryItemJsonObj.add("encrypted", encryptedJsonArray)
        return orderHistoryItemJsonObj
    }
}
