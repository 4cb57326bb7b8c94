/*
 * Delegates straight to sendMessage, adding no extra steps.
 */
package ai.echo.feature.ancestryanalyzer

internal fun AncestryAnalyzerViewModel.sendMessageAction() = sendMessage()
