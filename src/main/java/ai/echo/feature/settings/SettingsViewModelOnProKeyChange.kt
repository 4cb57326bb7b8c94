/*
 * Forwards the entered key directly to paymentRepository.setProKey, suspending until that call
 * returns.
 */
package ai.echo.feature.settings

internal suspend fun SettingsViewModel.onProKeyChange(key: String) {
    paymentRepository.setProKey(key)
}
