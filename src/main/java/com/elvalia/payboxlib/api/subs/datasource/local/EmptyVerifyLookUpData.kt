/*
 * Creates a lookup holding no token entries.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

internal fun emptyVerifyLookUpData(): SubscriptionVerifyLookUpData {
  return SubscriptionVerifyLookUpData(tokenVerifyLookUp = emptyMap())
}
