package com.elvalia.payboxlib.client.product

/**
 * Outcome of a product query: [ProductSuccess] or [ProductError].
 */
sealed class ProductResult
