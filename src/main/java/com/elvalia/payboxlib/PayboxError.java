package com.elvalia.payboxlib;

/**
 * Abstract, so every concrete error is a subclass of this type.
 */
public abstract class PayboxError extends PayboxResult{

}
