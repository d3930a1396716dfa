/*
 * Picks index 0 on success and the next index, wrapping, after a failure: currIndex 2 of size 3
 * gives 0.
 */
package ad.selector

/**
 * 条件顺序轮询模式下的广告源选择器
 */
class ConditionalRoundRobinSelector : SelectorMode {
    override fun selectIndex(
        currIndex: Int,
        size: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        // 失败时 按顺序取下一个否则返回0
        return if (isFail) {
            (currIndex + 1) % size
        } else {
            0
        }
    }
}
