/*
 * Turns a possibly null WindMillError into code and message strings. A null error yields "null"
 * for both.
 */
package com.calvimex.tobidad

import com.windmill.sdk.WindMillError

fun WindMillError?.getErrCode() = this?.errorCode.toString()

fun WindMillError?.getErrMsg() = this?.message ?: "null"
