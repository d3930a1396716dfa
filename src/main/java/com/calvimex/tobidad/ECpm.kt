package com.calvimex.tobidad

import com.windmill.sdk.models.AdInfo
import org.json.JSONObject

/**
 * The cached ad with the highest eCPM, or null for an empty list.
 */
fun List<AdInfo>.getHigherECpmAdInfo(): AdInfo? = maxByOrNull { it.eCPM.toDoubleOrNull() ?: 0.0 }

/**
 * The ad's eCPM as a decimal string; empty when there is no ad.
 */
fun AdInfo?.getECpmByAdInfo(): String = this?.eCPM ?: ""

/**
 * The report that the sources pass with their ready and show events: {"showEcpm":"<eCPM>"}.
 */
fun AdInfo?.getReportJson(): String = JSONObject().put(SHOW_ECPM_KEY, getECpmByAdInfo()).toString()
