/*
 * Unchecked error for engine init or utterance failures; message may be null.
 */
package ai.echo.core.texttospeech

class TextToSpeechException(
    message: String?,
    cause: Throwable?,
) : RuntimeException(message, cause)
