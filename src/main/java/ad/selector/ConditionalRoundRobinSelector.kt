package ad.selector

/**
 * 条件顺序轮询模式下的广告源选择器
 */
class ConditionalRoundRobinSelector : SelectorMode {
    override fun selectIndex(
        mCurrIndex: Int,
        mSize: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        // 失败时 按顺序取下一个否则返回0
        return if (isFail) {
            (mCurrIndex + 1) % mSize
        } else {
            0
        }
    }
}
