/*
 * Keep IN_APP before SUBSCRIPTION, and add any new entry at the end.
 */
package com.elvalia.payboxlib.client.product

/**
 * Kind of a store product; the ordinal order (IN_APP, SUBSCRIPTION) is relied on when building
 * billing flow params.
 */
enum class ProductType {
    IN_APP,
    SUBSCRIPTION
}
