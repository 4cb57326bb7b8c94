/*
 * A serializable marker interface whose Companion field points at the single
 * ComponentTypeCompanion instance.
 */
package ai.echo.core.ui.component;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public interface ComponentType {
    @NotNull
    ComponentTypeCompanion Companion = ComponentTypeCompanion.INSTANCE;
}
