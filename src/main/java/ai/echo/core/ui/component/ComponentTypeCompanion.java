/*
 * Gives the chat error type a single serializer, fetched once from ChatErrorSerializerProvider and
 * then cached.
 */
package ai.echo.core.ui.component;

import kotlinx.serialization.KSerializer;

/**
 * The chat error's companion (ComponentType.Companion): its serializer is the sealed serializer over
 * the four error objects, built once.
 */
public final class ComponentTypeCompanion {
    public static final ComponentTypeCompanion INSTANCE = new ComponentTypeCompanion();

    private static volatile KSerializer<ComponentType> serializer;

    private ComponentTypeCompanion() {
    }

    @SuppressWarnings("unchecked")
    public final KSerializer<ComponentType> serializer() {
        // The volatile field is read once into a local. Two first calls at the same time may each
        // fetch a serializer, and the later write replaces the earlier one.
        KSerializer<ComponentType> result = serializer;
        if (result == null) {
            result = (KSerializer<ComponentType>) ChatErrorSerializerProvider.INSTANCE_HOLDER.serializer();
            serializer = result;
        }
        return result;
    }
}
