package com.skydoves.cloudy;

/** Marker interface. */
public interface f_2 {}
