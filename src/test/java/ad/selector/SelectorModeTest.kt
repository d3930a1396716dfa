package ad.selector

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectorModeTest {
    private val noWeights = emptyList<String>()

    @Test
    fun eachModePicksTheNextIndexByItsRule() {
        val modes: List<SelectorMode> = listOf(RoundRobinSelector(), ConditionalRoundRobinSelector(),
            RandomFallbackSelector(), WeightedSelector())
        // On failure every mode but the fixed one moves to the next source, wrapping round.
        modes.forEach { assertEquals(0, it.selectIndex(2, 3, true, noWeights)) }
        // Fixed mode returns 0 from index 1 even on failure.
        assertEquals(0, FixedSelector().selectIndex(1, 3, true, noWeights))

        assertEquals(2, RoundRobinSelector().selectIndex(1, 3, false, noWeights))
        // With no sources round robin returns 0 rather than throwing.
        assertEquals(0, RoundRobinSelector().selectIndex(0, 0, false, noWeights))
        // Conditional round robin also wraps from the last index after a show.
        assertEquals(0, ConditionalRoundRobinSelector().selectIndex(2, 3, false, noWeights))
        assertTrue(RandomFallbackSelector().selectIndex(0, 3, false, noWeights) in 0..2)
        // The first cumulative bound that covers the draw (0 to 99) wins.
        assertEquals(1, WeightedSelector().selectIndex(0, 2, false, listOf("-1", "100")))
    }
}
