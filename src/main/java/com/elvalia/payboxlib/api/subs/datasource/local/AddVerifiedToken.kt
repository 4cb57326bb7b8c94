/*
 * Builds a new lookup copy in which the given purchase token maps to true; the receiver is left
 * unchanged.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

internal fun SubscriptionVerifyLookUpData.withVerifiedToken(purchaseToken: String): SubscriptionVerifyLookUpData {
  val map: MutableMap<String, Boolean> = tokenVerifyLookUp.toMutableMap()
  map[purchaseToken] = true
  return SubscriptionVerifyLookUpData(tokenVerifyLookUp = map)
}
