/*
 * Builds the polymorphic serializer for the ComponentType hierarchy under the serial name
 * ai.echo.core.ui.component.ChatError. It covers four singleton cases: content-policy violation,
 * message length exceeded, network and unknown. Each case is encoded through an ObjectSerializer
 * that holds that case's INSTANCE under its own serial name.
 */
package ai.echo.core.ui.component;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class ChatErrorSerializerProvider {
    /**
     * A single shared provider; serializer() keeps no state, so each call builds a new
     * SealedClassSerializer.
     */
    public static final ChatErrorSerializerProvider INSTANCE_HOLDER = new ChatErrorSerializerProvider();

    @NotNull
    public final KSerializer serializer() {
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ComponentType.class);
        // The subclass array and the serializer array below are matched by index, so a new case
        // must go at the same position in both. For example, index 2 pairs NetworkItem with the
        // serializer named ChatError.Network.
        KClass[] subclasses = {Reflection.getOrCreateKotlinClass(ContentPolicyViolationError.class), Reflection.getOrCreateKotlinClass(MessageLengthExceededError.class), Reflection.getOrCreateKotlinClass(NetworkItem.class), Reflection.getOrCreateKotlinClass(UnknownItem.class)};
        ContentPolicyViolationError contentPolicyViolationError = ContentPolicyViolationError.INSTANCE;
        Annotation[] annotationArr = new Annotation[0];
        KSerializer[] subclassSerializers = {new ObjectSerializer("ai.echo.core.ui.component.ChatError.ContentPolicyViolation", contentPolicyViolationError, annotationArr), new ObjectSerializer("ai.echo.core.ui.component.ChatError.MessageLengthExceeded", MessageLengthExceededError.INSTANCE, new Annotation[0]), new ObjectSerializer("ai.echo.core.ui.component.ChatError.Network", NetworkItem.INSTANCE, new Annotation[0]), new ObjectSerializer("ai.echo.core.ui.component.ChatError.Unknown", UnknownItem.INSTANCE, new Annotation[0])};
        Annotation[] annotationArr2 = new Annotation[0];
        return new SealedClassSerializer("ai.echo.core.ui.component.ChatError", orCreateKotlinClass, subclasses, subclassSerializers, annotationArr2);
    }
}
