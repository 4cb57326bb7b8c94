/*
 * Abstract base that AcknowledgeFailed extends; it declares no members itself.
 */
package com.elvalia.payboxlib.client.acknowledge;

public abstract class AcknowledgeResult {
}
