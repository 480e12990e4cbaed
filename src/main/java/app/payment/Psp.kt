/*
 * Names the payment service provider and its logo, both defaulting to empty.
 */
package app.payment

import com.zarinpal.provider.core.model.Model

data class Psp(
    var logo: String = "",
    private var name: String = ""
) : Model()
