/*
 * A stateless singleton ComponentType serialized as a single case. Every UnknownItem compares
 * equal, hashes to one constant and prints as Unknown. Its serializer is created lazily on first
 * request.
 */
package ai.echo.core.ui.component;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class UnknownItem implements ComponentType {
    @NotNull
    public static final UnknownItem INSTANCE = new UnknownItem();
    /**
     * In PUBLICATION mode, several threads may run the initializer at once but only one result is
     * kept, so serializer always returns the same instance.
     */
    public static final Object $cachedSerializer$delegate = kotlin.a_2.b(LazyThreadSafetyMode.PUBLICATION, new ai.echo.app.util.DefaultValueProvider(6));

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any UnknownItem counts as equal, not just INSTANCE itself.
        if (!(other instanceof UnknownItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 544747149;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
