/*
 * Keeps ad infos in a priority queue ordered by ecpm, highest first. showNext takes the head and
 * passes it to every registered strategy.
 */
package ad.ecpm

import com.xm.cmycontrol.bean.EcpmStrategyADInfo
import com.xm.cmycontrol.strategy.IEcpmStrategy
import java.util.Comparator
import java.util.concurrent.PriorityBlockingQueue

object EcpmQueue {

    private val ecpmQueue = PriorityBlockingQueue<EcpmStrategyADInfo>(10, EcpmComparator())
    private val strategies = ArrayList<IEcpmStrategy>()

    /**
     * 添加以ecpm方式 的队列
     */
    fun addStrategy(strategy: IEcpmStrategy) {
        strategies.add(strategy)
    }

    /**
     * 加入以ecpm为顺序的队列
     */
    fun add(adInfo: EcpmStrategyADInfo) {
        ecpmQueue.offer(adInfo)
    }

    /**
     * 以ecpm为顺序限制 显示队头广告
     */
    fun showNext(): Boolean {
        // poll removes the head, so each ad reaches the strategies at most once. An empty queue
        // gives null and false.
        val adInfo = ecpmQueue.poll()
        adInfo?.let { info ->
            strategies.forEach {
                it.showAdByEcpmStrategy(info)
            }
            return true
        }
        return false
    }

    /**
     * 自定义优先队列的比较器
     */
    class EcpmComparator : Comparator<EcpmStrategyADInfo> {
        override fun compare(o1: EcpmStrategyADInfo, o2: EcpmStrategyADInfo): Int {
            // Descending order: with o1.ecpm 50 and o2.ecpm 30, 30 - 50 = -20, so the 50 entry
            // sorts ahead.
            return o2.ecpm - o1.ecpm
        }

    }


}
