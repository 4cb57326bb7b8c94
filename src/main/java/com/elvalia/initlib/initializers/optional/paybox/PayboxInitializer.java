package com.elvalia.initlib.initializers.optional.paybox;

/**
 * Builds the country info provider PayBox gets when app check is set up.
 */
public final class PayboxInitializer {

    public final PayBoxCountryInfoProvider buildPayboxCountryInfoProvider() {
        return new PayBoxCountryInfoProvider();
    }
}
