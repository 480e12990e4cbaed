/*
 * Pairs a card number with a payment token for card-status requests.
 */
package app.payment

import com.zarinpal.provider.core.model.Model

class CardTokenParams(
    private val pan: String,
    private val token: String
) : Model() {
}
