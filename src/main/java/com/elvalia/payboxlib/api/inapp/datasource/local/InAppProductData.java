package com.elvalia.payboxlib.api.inapp.datasource.local;

import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

/**
 * Serializable base type of the locally stored in-app product data.
 */
@cj.f_2
public abstract class InAppProductData {

    /**
     * Shared companion instance; all of its calls go through this one object.
     */
    @NotNull
    public static final InAppProductDataCompanion Companion = new InAppProductDataCompanion();
    // serializer is created on first access
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, InAppProductData$Companion$1.instance);
}
