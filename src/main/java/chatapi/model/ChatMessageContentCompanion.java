/*
 * Builds the sealed serializer for message content. It pairs each content subclass with its own
 * serializer and tags the JSON with a "type" discriminator. INSTANCE is the single shared
 * companion, and each call to serializer builds a new serializer.
 */
package chatapi.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChatMessageContentCompanion {
    public static final ChatMessageContentCompanion INSTANCE = new ChatMessageContentCompanion();

    // Polymorphic serializer over the image-url and text content variants
    @NotNull
    public final KSerializer<ChatMessageContent> serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(ChatMessageContent.class);
        KClass[] subclasses = {
            Reflection.getOrCreateKotlinClass(ImageUrlContent.class),
            Reflection.getOrCreateKotlinClass(TextContent.class)
        };
        // These entries pair with the subclasses above by position: ImageUrlContent uses
        // ImageUrlPartSerializer and TextContent uses TextContentSerializer. Reordering one array
        // without the other would pair a subclass with the wrong serializer.
        KSerializer[] subserializers = {ImageUrlPartSerializer.INSTANCE, TextContentSerializer.INSTANCE};
        // Passing the discriminator as an annotation gives the sealed serializer the same "type"
        // key that the interface declares.
        Annotation[] annotations = {new JsonClassDiscriminatorImpl("type")};
        return new SealedClassSerializer("ai.echo.core.chatapi.model.ChatMessageContent", baseClass, subclasses, subserializers, annotations);
    }
}
