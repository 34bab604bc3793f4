package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.ChannelFlowOperator

class CollectWithContextUndispatchedBlockTest {

    @Test
    fun collectsTheUpstreamIntoTheCollectorInTheCallersThread() {
        val seen = mutableListOf<String>()
        val caller = Thread.currentThread()
        runBlocking {
            // Every value reaches the collector on the thread that called runBlocking, in upstream
            // order.
            ChannelFlowOperator<Int, Int>(flowOf(1, 2, 3)).collectWithContextUndispatchedBlock(FlowCollector {
                assertEquals(caller, Thread.currentThread())
                seen += "v$it"
            })
        }
        assertEquals(listOf("v1", "v2", "v3"), seen)
    }
}
