/*
 * Declares an internal class that has no members or behavior.
 */
package com.elvalia.remoteconfiglib.manipulator.deserializer

internal class OverrideDeserializer
