/*
 * Runs the data source's migration, which consists only of migrateVerifyLookUp.
 */
package com.elvalia.payboxlib.api.subs.datasource.local

internal suspend fun SubscriptionLocalDataSource.startMigration() {
  migrateVerifyLookUp()
}
