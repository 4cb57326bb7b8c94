/*
 * Builds a polymorphic serializer for the Attachment base class, encoding FileAttachment values
 * with LocalImageSerializer and RemoteSource values with RemoteImageSerializer. Each serializer()
 * call creates a new SealedClassSerializer.
 */
package app.chat.model;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImageCompanion {

    public static final ImageCompanion INSTANCE = new ImageCompanion();

    @NotNull
    public final KSerializer serializer() {
        KClass baseClass = Reflection.getOrCreateKotlinClass(Attachment.class);
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(FileAttachment.class), Reflection.getOrCreateKotlinClass(RemoteSource.class)};
        // Serializers pair with the subclasses above by array position, so both arrays must keep
        // the same length and order.
        KSerializer[] subclassSerializers = {LocalImageSerializer.INSTANCE, RemoteImageSerializer.INSTANCE};
        return new SealedClassSerializer("ai.echo.core.data.model.MessageAttachment.Image", baseClass, subclasses, subclassSerializers, new Annotation[0]);
    }
}
