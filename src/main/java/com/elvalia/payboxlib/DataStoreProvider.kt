/*
 * Copies stored purchase state into the analytics user properties. Each method builds one map and
 * sends it with a single EventBox.setUserProperties call: one for subscriptions, one for in-app
 * products.
 */
package com.elvalia.payboxlib

import com.elvalia.payboxlib.api.inapp.datasource.local.InAppProductData
import com.elvalia.payboxlib.api.inapp.datasource.local.Verified
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionData
import com.elvalia.payboxlib.api.subs.datasource.local.SubscriptionDataVerified
import net.elvalia.analyticslib.eventbox.EventBox

/**
 * Mirrors the stored purchase data into the analytics (EventBox) user properties.
 */
internal class DataStoreProvider {

    fun updateAnalyticsUserProperties(subscriptionData: SubscriptionData) {
        // Values are non-null, so fields that are absent are left out of the map rather than sent
        // as null.
        val properties = LinkedHashMap<String, Any>()
        // isUserPro is always sent, true or false, as isValid gives it.
        properties["isUserPro"] = subscriptionData.isValid()
        subscriptionData.productId?.let { properties["subs_product_id"] = it }
        // Status fields exist only on a verified subscription; other subscription data sends just
        // isUserPro and the product id, when there is one.
        if (subscriptionData is SubscriptionDataVerified) {
            subscriptionData.mainStatusCode?.let { properties["mainStatusCode"] = it }
            // The enum constant's name is sent, not its ordinal, so renaming a constant changes
            // the value analytics receives.
            subscriptionData.statusType?.let { properties["proStatus"] = it.name }
            subscriptionData.subStatusType?.let { properties["proSubStatus"] = it.name }
        }
        EventBox.setUserProperties(properties)
    }

    /**
     * Only a verified product carries data to mirror.
     */
    fun updateAnalyticsForInAppProduct(inAppProductData: InAppProductData) {
        if (inAppProductData !is Verified) return
        val properties = LinkedHashMap<String, Any>()
        inAppProductData.inAppProduct.productId?.let { properties["in_app_product_id"] = it }
        inAppProductData.inAppProduct.creditsRemaining?.let { properties["in_app_credits_remaining"] = it }
        // When both fields are null, an empty map is still sent.
        EventBox.setUserProperties(properties)
    }
}
