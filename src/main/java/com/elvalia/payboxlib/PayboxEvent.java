/*
 * Empty abstract base type that declares no fields or methods itself.
 */
package com.elvalia.payboxlib;

public abstract class PayboxEvent {
}
