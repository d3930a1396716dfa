package com.xm.cmycontrol.callback

/**
 * What the game is told when a reward video earns its reward.
 */
interface RewardCallBack {
    /**
     * Called once for each reward that a source reports.
     */
    fun onReward()
}
