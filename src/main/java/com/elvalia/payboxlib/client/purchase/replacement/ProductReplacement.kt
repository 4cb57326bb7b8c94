package com.elvalia.payboxlib.client.purchase.replacement

/**
 * Whether a subscription purchase replaces an owned one: [Replace] or [DoNotReplace].
 */
internal sealed class ProductReplacement
