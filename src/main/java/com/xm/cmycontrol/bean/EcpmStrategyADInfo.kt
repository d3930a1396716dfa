package com.xm.cmycontrol.bean

import com.xm.cmycontrol.adsource.IBaseAd

/**
 * An ad source with the eCPM that it is priced at.
 */
class EcpmStrategyADInfo(val ecpm: Int, val adSource: IBaseAd)
