/*
 * Holds the string constants the ad classes use for log tags, request user ids and the reported
 * source name.
 */
package com.calvimex.tobidad

const val TAG = "tobid"

const val VERSION = "1.0"

const val USER_ID = "123456789"

const val AD_SOURCE_NAME = "c"

const val SHOW_ECPM_KEY = "showEcpm"
