/*
 * The three outcomes without data are plain classes, so each instance is distinct; test them with
 * is, never with ==.
 */
package com.elvalia.payboxlib.client.purchase.launcher

/**
 * Outcome of a launched billing flow; [PurchaseIdle] until the store answers.
 */
sealed class PurchaseResult

class PurchaseIdle : PurchaseResult()

class PurchaseCancelled : PurchaseResult()

class PurchaseAlreadyOwned : PurchaseResult()

/**
 * The flow ended with a billing error; [responseCode] is the store's code.
 */
data class PurchaseFailed(val responseCode: Int) : PurchaseResult()
