package com.elvalia.payboxlib.client.acknowledge

/**
 * The store accepted the acknowledge.
 */
object AcknowledgeSuccess : AcknowledgeResult()

/**
 * The purchase was already acknowledged, so nothing was sent.
 */
object AlreadyAcknowledged : AcknowledgeResult()
