package com.elvalia.payboxlib;

public  final class PayboxState extends PayboxResult {
    /**
     * IDLE and LOADING are distinct instances, so compare them by identity.
     */
    public static final PayboxState IDLE = new PayboxState();
    public static final PayboxState LOADING = new PayboxState();
}
