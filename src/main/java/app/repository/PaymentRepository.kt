/*
 * Calls the payment API to submit a payment, check a card's status, list saved cards and load
 * payment details. Each call turns the JSON response into app types. Every method builds a fresh
 * HttpClient and registers this repository as its interceptor before the request. None of them
 * catch errors, so a failed request or a missing response field throws to the caller.
 */
package app.repository

import android.net.Uri

import app.api.APIs
import app.payment.CardBankIssuer
import app.payment.CardTokenParams
import app.payment.PaymentDetails
import app.payment.ShaparakParams

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.zarinpal.provider.core.network.HttpClient
import com.zarinpal.provider.core.network.asRaw
import com.zarinpal.provider.core.network.serialize
import com.zarinpal.provider.core.repository.IRepository

import com.google.gson.reflect.TypeToken

import org.json.JSONObject

// Returns the value for name, or the default when it is missing or JSON null
private fun JSONObject.getStringOrDefault(name: String, default: String = ""): String {
    if (isNull(name)) return default
    return getString(name)
}

class PaymentRepository : IRepository {

    /**
     * Posts the card data and builds a URI from the response's identifier, token and amount, with
     * status always set to OK. For example, an identifier of 42 adds id=42 as a query parameter.
     */
    suspend fun requestPaymentUri(shaparakParams: ShaparakParams): Uri {
        return HttpClient()
            .also { it.withInterceptor(this) }
            .asPost(APIs.get().applyPay(), shaparakParams.toSerialize())
            .serialize().asJsonObject
            .run {
                Uri.Builder()
                    .authority("zarinpal.com")
                    .appendQueryParameter("id", get("identifier").asString)
                    .appendQueryParameter("token", get("token").asString)
                    .appendQueryParameter("amount", get("amount").asString)
                    .appendQueryParameter("status", "OK")
                    .build()
            }
    }

    /**
     * Returns true only when the response's status reads as the string 1; any other value, such as
     * 0, gives false.
     */
    suspend fun checkCardStatus(pan: String, token: String): Boolean {
        return HttpClient()
            .also { it.withInterceptor(this) }
            .asPost(APIs.get().cardStatus(), CardTokenParams(pan = pan, token = token).toSerialize())
            .serialize().asJsonObject.run { get("status").asString == "1" }
    }

    /**
     * Fetches the saved cards for a payment token and turns each element of the data array into a
     * CardBankIssuer. The bank name and icon come from each card's nested bank object.
     */
    suspend fun fetchCardBankIssuers(token: String): List<CardBankIssuer> {
        return mutableListOf<CardBankIssuer>().also { cards ->
            HttpClient()
                .also { it.withInterceptor(this) }
                .asGet(APIs.get().cardBankIssuers()(token))
                .serialize().asJsonObject
                .run {
                    // A null or non-array data field yields an empty list; a missing one throws in forEach.
                    kotlin.runCatching { getAsJsonArray("data") }.getOrElse { JsonArray() }
                }.forEach {
                    // Copies each element into an org.json object, where pan, pan_mask and the
                    // bank's persian_name and icon are required and throw if absent.
                    val jsonCard = JSONObject(it.asJsonObject.toString())
                    val pan = jsonCard.getString("pan")
                    val mask = jsonCard.getString("pan_mask")
                    // A missing or JSON-null expiry becomes an empty string, so these fields are
                    // never null here.
                    val expMonth = jsonCard.getStringOrDefault("expiration_month")
                    val expYear = jsonCard.getStringOrDefault("expiration_year")
                    jsonCard.getJSONObject("bank").run {
                        val name = getString("persian_name")
                        val icon = getString("icon")
                        cards += CardBankIssuer(pan, mask, expMonth, expYear, name, icon)
                    }
                }
        }.toList()
    }

    /**
     * Fetches the raw response and lets Gson fill PaymentDetails by reflection, so any lateinit
     * field absent from the JSON stays unset and throws when read.
     */
    suspend fun fetchPaymentDetails(id: String): PaymentDetails {
        return HttpClient()
            .also { it.withInterceptor(this) }
            .asGet(APIs.get().paymentDetails()(id)).asRaw().let { raw ->
                GsonBuilder().create().fromJson(
                    raw,
                    object : TypeToken<PaymentDetails>() {}.type
                )
            }
    }

}
