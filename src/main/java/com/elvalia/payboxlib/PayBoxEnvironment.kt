/*
 * Names the two backends a builder can set explicitly instead of leaving the choice open.
 */
package com.elvalia.payboxlib

/**
 * Backend PayBox talks to; without one, the app's debug flag decides.
 */
enum class PayBoxEnvironment {
    DEVELOPMENT,
    PRODUCTION
}
