/*
 * Returns true for every purchase result that is not PurchaseIdle.
 */
package com.elvalia.payboxlib.client.purchase.launcher

internal class ClientPurchaseLauncherStartPurchase2 {

    operator fun invoke(purchaseResult: PurchaseResult): Boolean {
        return purchaseResult is PurchaseIdle == false
    }
}
