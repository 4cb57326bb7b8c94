/*
 * Supplies the invoice token serializer by returning the shared InvoiceTokenSerializer instance.
 */
package chatapi.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InvoiceTokenCompanion {
    @NotNull
    public final KSerializer serializer() {
        return InvoiceTokenSerializer.INSTANCE;
    }
}
