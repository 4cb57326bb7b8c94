/*
 * Merges two lookups into a new map; where both hold a token, the migrated value wins because it
 * is put last.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

internal fun SubscriptionVerifyLookUpData.mergeWith(
  verifyDataToBeMigrated: SubscriptionVerifyLookUpData
): SubscriptionVerifyLookUpData {
  val map: MutableMap<String, Boolean> =
    tokenVerifyLookUp.toMutableMap()
  map.putAll(verifyDataToBeMigrated.tokenVerifyLookUp)
  return SubscriptionVerifyLookUpData(tokenVerifyLookUp = map)
}
