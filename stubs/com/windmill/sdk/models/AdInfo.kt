// Stand-in for the WindMill ad SDK's cached-ad info (see com/windmill/sdk/WindMill.kt).
package com.windmill.sdk.models

class AdInfo(val eCPM: String)
