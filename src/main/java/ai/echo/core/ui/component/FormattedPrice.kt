package ai.echo.core.ui.component

import ai.core.payment.model.SubscriptionPlan
import java.text.NumberFormat

/** The plan's price in its currency, as the user's locale writes money ("$12.99"). */
fun SubscriptionPlan.formattedPrice(): String =
    NumberFormat.getCurrencyInstance().also { it.currency = currency }.format(price)
