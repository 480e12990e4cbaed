/*
 * Describes the merchant receiving a payment; every field defaults to empty or zero.
 */
package app.payment

import com.zarinpal.provider.core.model.Model

data class Merchant(
    private var id: Int = 0,
    var name: String = "",
    private var domain: String = "",
    private var logo: String = ""
) : Model()
