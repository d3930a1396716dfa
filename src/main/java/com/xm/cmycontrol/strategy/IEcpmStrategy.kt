package com.xm.cmycontrol.strategy

import com.xm.cmycontrol.bean.EcpmStrategyADInfo

/**
 * The caller's way of showing the ad that EcpmQueue hands on.
 */
interface IEcpmStrategy {
    /**
     * Called by EcpmQueue.showNext, highest eCPM first.
     */
    fun showAdByEcpmStrategy(adInfo: EcpmStrategyADInfo)
}
