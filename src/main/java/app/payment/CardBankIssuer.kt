/*
 * Holds one saved card's number, mask, optional expiry, issuing bank name and logo.
 */
package app.payment

import com.zarinpal.provider.core.model.Model

data class CardBankIssuer(
    val pan: String,
    val mask: String,
    val expMonth: String?,
    val expYear: String?,
    private val name: String,
    val logo: String
) : Model() {
}
