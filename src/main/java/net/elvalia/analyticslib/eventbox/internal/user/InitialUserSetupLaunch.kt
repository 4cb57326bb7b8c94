/*
 * Runs the initial user ID setup, then marks the data source initialized.
 */
package net.elvalia.analyticslib.eventbox.internal.user

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchInitialUserSetup(userDataSource: UserDataSource) {
    userDataSource.setupInitialUserID()
    userDataSource.isInitialized = true
}
