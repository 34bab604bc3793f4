package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** An operator over an upstream flow; flowCollect collects the upstream straight into the collector. */
open class ChannelFlowOperator<S, T>(@JvmField val flow: Flow<S>) {
    /**
     * The cast is unchecked and holds only where S and T are the same type.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun flowCollect(collector: FlowCollector<T>) {
        (flow as Flow<T>).collect(collector)
    }
}
