package unnamed

import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.ixratia.app.data.gson.CurrencyAdapter
import com.ixratia.app.data.gson.deserializer.OrderPaymentMethodDeserializer
import com.ixratia.app.data.gson.serializer.OrderPaymentMethodFullSerializer
import com.ixratia.app.data.local.model.OrderFinishActionDeserializer
import com.ixratia.app.obj.LongJourney
import com.ixratia.app.obj.Variant
import java.util.Currency
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

// Decoding goes through the app's Json (unknown keys ignored), as the API layer does.
class ModelsJsonTest {
    private val card = """{"id":"c1","name":"Visa","last4":"4242","type":"card"}"""

    @Test
    fun orderPaymentMethodPicksFullOrPartialInBothFormats() {
        val full = json.decodeFromString(OrderPaymentMethod.serializer(), card)
        assertEquals("4242", (full as OrderPaymentMethod.Full).value.last4)
        // the Full form is written as the bare payment method and reads back the same
        assertEquals(full, json.decodeFromString(OrderPaymentMethod.serializer(),
            json.encodeToString(OrderPaymentMethod.serializer(), full)))
        assertEquals(OrderPaymentMethod.Partial("invoice", null),
            json.decodeFromString(OrderPaymentMethod.serializer(), """{"type":"invoice","id":"i1"}"""))
        assertThrows(SerializationException::class.java) { json.decodeFromString(OrderPaymentMethod.serializer(), """{"id":"c1","name":"Visa"}""") }

        val gson = GsonBuilder()
            .registerTypeAdapter(OrderPaymentMethod::class.java, OrderPaymentMethodDeserializer)
            .registerTypeAdapter(OrderPaymentMethod.Full::class.java, OrderPaymentMethodFullSerializer)
            .create()
        val gsonFull = gson.fromJson(card, OrderPaymentMethod::class.java)
        assertEquals(full, gsonFull)
        assertEquals("c1", gson.toJsonTree(gsonFull).asJsonObject["id"].asString)
        assertEquals(OrderPaymentMethod.Partial("google_pay", "GPay"),
            gson.fromJson("""{"type":"google_pay","name":"GPay"}""", OrderPaymentMethod::class.java))
        assertThrows(JsonParseException::class.java) { gson.fromJson("""{"id":"c1","name":"Visa"}""", OrderPaymentMethod::class.java) }
    }

    @Test
    fun orderFinishActionFollowsKeyAndToleratesUnknown() {
        val gson = GsonBuilder().registerTypeAdapter(OrderFinishAction::class.java, OrderFinishActionDeserializer).create()
        fun read(json: String) = gson.fromJson(json, OrderFinishAction::class.java)
        assertTrue(read("""{"key":"rate_popover"}""") is OrderFinishAction.RatePopover)
        assertTrue(read("""{"key":"driver_not_found","extra":1}""") is OrderFinishAction.DriverNotFound)
        assertEquals(OrderFinishAction.NoAction, read("""{"key":"something_new"}"""))
        assertEquals(OrderFinishAction.NoAction, read("""{}"""))
    }

    @Test
    fun currencyReadsObjectOrCodeAndWritesCode() {
        val gson = GsonBuilder().registerTypeAdapter(Currency::class.java, CurrencyAdapter()).create()
        assertEquals(Currency.getInstance("EUR"),
            gson.fromJson("""{"symbol":"€","currencyCode":"EUR"}""", Currency::class.java))
        assertEquals("\"GBP\"", gson.toJson(gson.fromJson("\"GBP\"", Currency::class.java)))
        // an object without currencyCode has no currency to give
        assertThrows(NullPointerException::class.java) { gson.fromJson("""{"symbol":"€"}""", Currency::class.java) }
    }

    @Test
    fun urlSwapsOnlyKnownHostsAndVariantRejectsUnknownUnits() {
        val hosts = ReplaceableHosts(api = listOf("api.a"), cdn = listOf("cdn.a"), receipts = listOf(), web = listOf("web.a"))
        val config = HostConfig(null, null, null, HostConfig.Source.LOCAL, listOf(),
            HostConfig.Hosts("api.b", "cdn.b", "ac.b", null), HostConfig.OccurrencesHosts(null, "api.b", null, "web.b"), null, null)
        val url = json.decodeFromString(WheelyUrl.serializer(), "\"https://web.a/p?q=1\"")
        assertEquals("https://web.b/p?q=1", url.getUrlString(hosts, config))
        assertEquals("https://other/x", WheelyUrl("https://other/x").getUrlString(hosts, config))
        assertNull(WheelyUrl("not a url").getUrl(hosts, config))
        assertEquals("\"https://web.a/p?q=1\"", json.encodeToString(WheelyUrl.serializer(), url))

        val variant = """{"key":"half_day","duration_min":240,"duration_max":300,"distance_limit":100,"distance_unit":"mile","price_per_hour":90.0}"""
        val read = json.decodeFromString(Variant.serializer(), variant)
        assertEquals(LongJourney.LongJourneyKey.HALF_DAY, read.key)
        assertEquals(DistanceUnit.MILE, read.distance_unit)
        assertThrows(SerializationException::class.java) { json.decodeFromString(Variant.serializer(), variant.replace("mile", "league")) }
    }

    @Test
    fun fareSubtypeFollowsPresentFieldsAndTariffNeedsARate() {
        fun read(text: String) = json.decodeFromString(Fare.serializer(), text)
        // text wins over a value; a value wins over an estimate
        assertEquals(Fare.Text("On request"), read("""{"text":"On request","currency_code":"EUR","value":5}"""))
        assertTrue(read("""{"currency_code":"EUR","value":10,"value_discounted":null,"estimate":3}""") is Fare.Fixed)
        assertTrue(read("""{"currency_code":"EUR","estimate":10,"estimate_max":12,"estimate_discounted":null,"estimate_max_discounted":null}""") is Fare.Range)
        assertTrue(read("""{"currency_code":"EUR","estimate":10}""") is Fare.Estimate)
        assertTrue(read("""{"currency_code":"EUR","minimum":50,"minimum_duration":60}""") is Fare.ByHour)
        val tariff = read("""{"currency_code":"EUR","per_km":1.5}""") as Fare.Tariff
        assertEquals(0.0, tariff.minimum, 0.0)
        assertEquals(tariff, read(json.encodeToString(Fare.Tariff.serializer(), tariff)))
        // a tariff with no positive rate and a minimum above the pickup is refused, and so is a fare without currency
        assertThrows(SerializationException::class.java) { read("""{"currency_code":"EUR","pickup":-1}""") }
        assertThrows(SerializationException::class.java) { read("""{"value":3}""") }
    }
}
