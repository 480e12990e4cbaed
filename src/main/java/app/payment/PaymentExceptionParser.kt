/*
 * Turns an HTTP error whose message is a JSON body into a user-facing message taken from the
 * body's data object. When no server message was read, it falls back to a localized unknown-error
 * string. parse must run first for the server text to appear, and it returns the parser itself so
 * calls can be chained.
 */
package app.payment

import android.content.Context

import com.google.gson.JsonParser
import com.zarinpal.provider.core.ZarinPalCoreProvider
import com.zarinpal.provider.core.network.responses.HttpException
import com.zarinpal.provider.core.repository.IExceptionParser
import com.zarinpal.provider.mpg.R

class PaymentExceptionParser : IExceptionParser {

    private var localMessage: String? = null

    /**
     * Taken once at construction and null when the provider's reference is unset or cleared; the
     * fallback in getZarinPalLocalMessage then throws.
     */
    private val context: Context? = ZarinPalCoreProvider.weakReference?.get()

    override fun parse(e: Throwable): PaymentExceptionParser {
        if (e is HttpException) {
            val message = e.message
            // A null message becomes an empty object, whose missing data field makes this line
            // throw.
            val data =
                JsonParser.parseString(message ?: "{}").asJsonObject.get("data").asJsonObject

            // Read for validation only; a missing or null code, or an object, fails here
            data.get("switch_code").asString
            localMessage = data.get("message").asString
        }

        return this
    }

    override fun getZarinPalLocalMessage(): String? {
        return localMessage ?: context!!.getString(R.string.mpg_err_unknown)
    }
}
