/*
 * One emitted snapshot: recognizer flags plus collected and pending text.
 */
package ai.echo.core.speechrecognition

data class RecognitionState(
    val isReadyForSpeech: Boolean,
    val isSpeaking: Boolean,
    val results: ArrayList<String>,
)
