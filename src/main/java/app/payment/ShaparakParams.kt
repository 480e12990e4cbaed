/*
 * Carries a card payment request: token, card number, PIN, CVV2 and expiry. The expiry is
 * serialized under snake_case keys, and the request also has a fixed captcha field.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import com.zarinpal.provider.core.model.Model

data class ShaparakParams(
    private val token: String,
    private val pan: String,
    private var pin: String,
    private var cvv2: String,
    @SerializedName("expire_month")
    private var expireMonth: String,
    @SerializedName("expire_year")
    private var expireYear: String,
) : Model() {
    private val captcha = "12345"
}
