/*
 * Builds a polymorphic serializer for the MessageAttachment base class, encoding FileAttachment
 * with LocalImageSerializer and RemoteSource with RemoteImageSerializer. Each serializer() call
 * creates a new SealedClassSerializer.
 */
package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import org.jetbrains.annotations.NotNull;

public final class MessageAttachmentCompanion {

    public static final MessageAttachmentCompanion INSTANCE = new MessageAttachmentCompanion();

    @NotNull
    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(MessageAttachment.class);
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(FileAttachment.class), Reflection.getOrCreateKotlinClass(RemoteSource.class)};
        // Matched to the subclasses by index, so reordering one array without the other would
        // encode values with the wrong serializer.
        KSerializer[] subclassSerializers = {LocalImageSerializer.INSTANCE, RemoteImageSerializer.INSTANCE};
        // The first argument becomes the descriptor's serial name for the base type.
        return new SealedClassSerializer("ai.echo.core.data.model.MessageAttachment", baseClass, subclasses, subclassSerializers, new Annotation[0]);
    }
}
