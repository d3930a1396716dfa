/*
 * Checks that EcpmQueue hands its entries to the registered strategy in order of eCPM, highest
 * first, and that showNext returns false once nothing is left.
 */
package ad.ecpm

import com.calvimex.tobidad.ad.ToBidInsertAd
import com.xm.cmycontrol.bean.EcpmStrategyADInfo
import com.xm.cmycontrol.strategy.IEcpmStrategy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class EcpmQueueTest {

    @Test
    fun showNextHandsTheHighestEcpmFirstAndFalseOnceEmpty() {
        val shown = ArrayList<Int>()
        EcpmQueue.addStrategy(object : IEcpmStrategy {
            override fun showAdByEcpmStrategy(adInfo: EcpmStrategyADInfo) {
                shown.add(adInfo.ecpm)
            }
        })
        listOf(50, 200, 120).forEach { EcpmQueue.add(EcpmStrategyADInfo(it, ToBidInsertAd())) }

        // The loop body is empty: each showNext call both hands one entry on and reports whether
        // it did.
        while (EcpmQueue.showNext()) continue
        assertEquals(listOf(200, 120, 50), shown)
        assertFalse(EcpmQueue.showNext())
    }
}
