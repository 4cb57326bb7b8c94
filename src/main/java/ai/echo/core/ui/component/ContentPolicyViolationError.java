/*
 * Represents the content-policy-violation case of ComponentType as one shared INSTANCE that
 * serializes as an object. Any two instances of the class compare equal and share one hash, and
 * toString gives the case name.
 */
package ai.echo.core.ui.component;

import ai.echo.app.util.DefaultValueProvider;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ContentPolicyViolationError implements ComponentType {
    @NotNull
    public static final ContentPolicyViolationError INSTANCE = new ContentPolicyViolationError();
    /**
     * Created with LazyThreadSafetyMode.PUBLICATION, so concurrent first calls to serializer() may
     * each run the initializer, but all of them receive the one published value.
     */
    public static final Object serializerLazy$delegate = kotlin.a_2.b(LazyThreadSafetyMode.PUBLICATION, new DefaultValueProvider(3));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentPolicyViolationError)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash, consistent with equals treating every instance of the class as equal.
        return 664683959;
    }

    @Override
    public final String toString() {
        return "ContentPolicyViolation";
    }

    @NotNull
    public final KSerializer serializer() {
        // Casts the stored delegate to Lazy and returns its value as a KSerializer.
        return (KSerializer) ((Lazy) serializerLazy$delegate).getValue();
    }
}
