package com.ixratia.app.architecture.screens.payment.addCard.tokenize

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import unnamed.CardDetails
import com.ixratia.app.EnvironmentProvider
import unnamed.TokenizationProvider
import unnamed.TokenizedCard
import unnamed.toNormalizedCardNumber
import java.net.HttpURLConnection
import java.net.URL

// Written from its callers (BackendTokenizerConstructorRef: made with no arguments; TokenizeCardInteractor's
// tokenizeWithProvider: tokenize(card, provider) gives the provider's token, and throws when it can't): no file of the
// first commit holds it. GUESS: it posts the card to the provider's tokenization gateway, whose address is hidden in
// the first commit's config; the setting "tokenizer.apiUrl" (a system property) gives it, else the environment's API
// host's gateway/v1/ (the stand-in backend serves it on this machine).

/** Tokenizes a card with a payment provider's gateway over HTTP. */
class BackendTokenizer {

    /** The provider's token for [card]; a refused card or an unreachable gateway throws. */
    fun tokenize(card: CardDetails, provider: TokenizationProvider): TokenizedCard {
        val base = System.getProperty("tokenizer.apiUrl") ?: "https://${EnvironmentProvider.current().hosts.api}/gateway/v1/"
        val (month, year) = card.expirationDate.split("/").map { it.trim() }
        val body = buildJsonObject {
            put("provider", provider.name.lowercase())
            put("number", card.number.toNormalizedCardNumber())
            put("exp_month", month)
            put("exp_year", year)
            put("cvv", card.cvv)
            card.countryCode?.let { put("country", it) }
            card.postalCode?.let { put("postal_code", it) }
        }.toString()
        val connection = URL(base + "tokens").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val answer = Json.parseToJsonElement(stream.bufferedReader().use { it.readText() }).jsonObject
            check(code in 200..299) { answer["error"]?.jsonPrimitive?.content ?: "gateway answered $code" }
            return TokenizedCard(provider, answer.getValue("token").jsonPrimitive.content, null)
        } finally {
            connection.disconnect()
        }
    }
}
