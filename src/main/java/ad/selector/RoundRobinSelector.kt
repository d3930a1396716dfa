package ad.selector

/**
 * 顺序轮询模式下的广告源选择器
 */
class RoundRobinSelector : SelectorMode {
    override fun selectIndex(
        mCurrIndex: Int,
        mSize: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        // 按顺序轮换
        return if (mSize != 0) (mCurrIndex + 1) % mSize else 0
    }
}
