/*
 * Returns the SpeechType serializer by unwrapping its Lazy holder, so the serializer is built on
 * the first request and shared afterwards.
 */
package ai.echo.core.ui.component;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;
import org.jetbrains.annotations.NotNull;

public final class SpeechTypeCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MessageInput.SpeechType.cachedSerializer).getValue();
    }
}
