/*
 * Collects a ChannelFlowOperator by passing the collector directly to its flowCollect method.
 */
package kotlinx.coroutines.flow.internal

import unnamed.ChannelFlowOperator
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatchedBlock(collector: FlowCollector<T>) {
    flowCollect(collector)
}
