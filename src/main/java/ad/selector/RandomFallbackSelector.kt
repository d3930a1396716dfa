/*
 * After a failure, steps to the next index cyclically. Otherwise it picks a uniform random index
 * below size.
 */
package ad.selector

/**
 * 随机保底模式下的广告源选择器
 */
class RandomFallbackSelector : SelectorMode {
    override fun selectIndex(
        currIndex: Int,
        size: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        // 当前广告请求失败时 按顺序取下一个，否则随机取
        return if (isFail) (currIndex + 1) % size else (Math.random() * size).toInt()
    }
}
