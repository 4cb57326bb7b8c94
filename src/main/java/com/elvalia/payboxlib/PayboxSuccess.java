package com.elvalia.payboxlib;

/**
 * The success outcome among PayboxResult subtypes.
 */
public final class PayboxSuccess extends PayboxResult {
}
