package com.elvalia.initlib.initializers.optional.paybox;

/**
 * Holds no state or behaviour in the shown code.
 */
public final class PayboxInitializer {

}
