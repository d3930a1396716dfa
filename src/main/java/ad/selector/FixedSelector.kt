/*
 * Always selects index 0, ignoring current index, failure flag and parameters.
 */
package ad.selector

/**
 * 固定模式下的广告源选择器
 */
class FixedSelector : SelectorMode {
    override fun selectIndex(
        currIndex: Int,
        size: Int,
        isFail: Boolean,
        proportionalModeParameters: List<String>
    ): Int {
        return 0
    }
}
