/*
 * Holds a payment's details as Gson fills them from JSON, matching field names or the
 * SerializedName keys. Equality, hashing and the text form all work over the same seven fields.
 * Every lateinit field must be set before any of those three methods runs.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import com.zarinpal.provider.core.model.Model

class PaymentDetails : Model() {
    lateinit var token: String
    lateinit var id: String
    var amount: Long = 0
    private lateinit var description: String
    lateinit var merchant: Merchant
    lateinit var psp: Psp

    @SerializedName("remaining_time")
    private var remainingTime: Int = 0

    /**
     * Converts the server's remaining time from seconds to milliseconds, so 90 becomes 90000.
     */
    val remainingTimeMillis: Int
        get() = remainingTime * 1000

    @SerializedName("secret")
    lateinit var secretKey: String

    var cardBankIssuers: List<CardBankIssuer>? = null

    /**
     * Leaves out remaining time and the card list, so two details that differ only there are
     * equal; this matches hashCode, which uses the same seven fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentDetails) return false
        if (token != other.token) return false
        if (id != other.id) return false
        if (amount != other.amount) return false
        if (description != other.description) return false
        if (merchant != other.merchant) return false
        if (psp != other.psp) return false
        if (secretKey != other.secretKey) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 each step; reading an unset
     * lateinit field throws here.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + merchant.hashCode()
        result = 31 * result + psp.hashCode()
        result = 31 * result + secretKey.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentDetails(" +
                "token=$token, " +
                "id=$id, " +
                "amount=$amount, " +
                "description=$description, " +
                "merchant=$merchant, " +
                "psp=$psp, " +
                "secretKey=$secretKey)"
    }


}
