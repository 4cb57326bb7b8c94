package com.elvalia.web2applib.remote

/**
 * Marks the network module of the web-to-app library; the clients are built by the other lazies
 * of ApiHolder.
 */
internal class NetworkProvider
