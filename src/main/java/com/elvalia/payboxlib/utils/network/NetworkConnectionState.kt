/*
 * Three states declared as plain classes, so every instance is distinct; check them with is, never
 * with ==.
 */
package com.elvalia.payboxlib.utils.network

/**
 * Result of the periodic internet connection check.
 */
internal sealed class NetworkConnectionState

internal class LoadingState : NetworkConnectionState()

internal class ConnectedState : NetworkConnectionState()

internal class NotConnectedState : NetworkConnectionState()
