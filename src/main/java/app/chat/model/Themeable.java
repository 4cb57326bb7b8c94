/*
 * Holds one value for the dark theme and one for the light theme, and select() picks one by a
 * flag. It is serializable with two required elements, dark and light, described by the static
 * descriptor. The constructor that takes seenFields is the deserialization path and checks that
 * both elements were read.
 */
package app.chat.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class Themeable<T> {
    @NotNull
    public static final SerializerFactory Companion = new SerializerFactory();
    public static final PluginGeneratedSerialDescriptor descriptor;

    public final T dark;
    public final T light;

    static {
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ai.echo.core.data.model.Themeable", null, 2);
        pluginGeneratedSerialDescriptor.addElement("dark", false);
        pluginGeneratedSerialDescriptor.addElement("light", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public Themeable(T dark, T light) {
        this.dark = dark;
        this.light = light;
    }

    /**
     * Bit 0 of seenFields marks dark as read and bit 1 marks light; for example 1 (only dark)
     * gives 1 & 3 = 1, so a missing-field exception is thrown.
     */
    public Themeable(int seenFields, T dark, T light) {
        // Both elements are required; fail when either was missing from the input.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, descriptor);
            throw null;
        }
        this.dark = dark;
        this.light = light;
    }

    /**
     * select(true) returns dark and select(false) returns light.
     */
    public final T select(boolean isDark) {
        return isDark ? this.dark : this.light;
    }
}
