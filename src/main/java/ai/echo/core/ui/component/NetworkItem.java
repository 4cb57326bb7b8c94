/*
 * A stateless singleton ComponentType serialized as a single case. Every NetworkItem compares
 * equal, hashes to one constant and prints as Network. Its serializer is created lazily on first
 * request.
 */
package ai.echo.core.ui.component;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class NetworkItem implements ComponentType {
    @NotNull
    public static final NetworkItem INSTANCE = new NetworkItem();
    /**
     * In PUBLICATION mode, several threads may run the initializer at once but only one result is
     * kept, so serializer always returns the same instance.
     */
    public static final Object $cachedSerializer$delegate = kotlin.a_2.b(LazyThreadSafetyMode.PUBLICATION, new ai.echo.app.util.DefaultValueProvider(5));

    @NotNull
    public final kotlinx.serialization.KSerializer serializer() {
        return (kotlinx.serialization.KSerializer) ((kotlin.Lazy) $cachedSerializer$delegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any NetworkItem counts as equal, not just INSTANCE itself.
        if (!(other instanceof NetworkItem)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1621894031;
    }

    @Override
    public final String toString() {
        return "Network";
    }
}
