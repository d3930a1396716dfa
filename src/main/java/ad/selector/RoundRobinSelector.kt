/*
 * Advances one index on every call and wraps to 0. A size of 0 returns 0.
 */
package ad.selector

/**
 * 顺序轮询模式下的广告源选择器
 */
class RoundRobinSelector : SelectorMode {
    override fun selectIndex(
        currIndex: Int,
        size: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        // 按顺序轮换
        return if (size != 0) (currIndex + 1) % size else 0
    }
}
