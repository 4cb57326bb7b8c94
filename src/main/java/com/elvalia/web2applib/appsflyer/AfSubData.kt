/*
 * Pairs the first non-null af sub value with its media source.
 */
package com.elvalia.web2applib.appsflyer

data class AfSubData(val afSub : String, val mediaSource : String)
