package ad.selector

/**
 * 权重排序模式下的广告源选择器
 */
class WeightedSelector : SelectorMode {
    override fun selectIndex(
        currIndex: Int,
        size: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        // 当前广告失败时 按顺序取下一个；否则生成一个随机数，来选择哪个广告来拉取
        return if (isFail) (currIndex + 1) % size else run {
            // Gives 0 to 99; each parameter is read as a cumulative upper bound, e.g. "30","100"
            // picks 0 for 0..30 and 1 above.
            val random = (Math.random() * 100).toInt()
            for (i in proportionalModeParameters.indices) {
                val proValue = Integer.parseInt(proportionalModeParameters[i])
                if (random <= proValue) {
                    return@run i
                }
            }
            // If no bound covers the draw, the rest of the range goes to the last source.
            size - 1
        }
    }
}
