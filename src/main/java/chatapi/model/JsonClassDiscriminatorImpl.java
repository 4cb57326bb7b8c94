/*
 * Implements the annotation interface by hand, so Java code can create a JsonClassDiscriminator at
 * runtime that carries the chosen key.
 */
package chatapi.model;

import java.lang.annotation.Annotation;

import kotlinx.serialization.json.JsonClassDiscriminator;

import org.jetbrains.annotations.NotNull;

/**
 * An instance of the JsonClassDiscriminator annotation, handed to the polymorphic serializer built
 * in Java so Json reads the discriminator key from the descriptor's annotations.
 */
final class JsonClassDiscriminatorImpl implements JsonClassDiscriminator {
    @NotNull
    private final String discriminator;

    /**
     * Package-private, so only code in chatapi.model can make one.
     */
    JsonClassDiscriminatorImpl(@NotNull String discriminator) {
        this.discriminator = discriminator;
    }

    @NotNull
    @Override
    public String discriminator() {
        return discriminator;
    }

    /**
     * annotationType must return the annotation interface, not this class, so code that looks for
     * annotations by type finds this one as a JsonClassDiscriminator.
     */
    @Override
    public Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }
}
