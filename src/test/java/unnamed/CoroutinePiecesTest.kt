package unnamed

import java.util.concurrent.FutureTask
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutinePiecesTest {

    @Test
    fun emptyScopeAndContextsAddTheDefaultDispatcherOnlyWhereNoneIsSet() {
        assertSame(EmptyCoroutineContext, EmptyCoroutineScope.INSTANCE.coroutineContext)
        assertTrue(CoroutineContexts.schedulerEnabled)
        // Neither the scope nor the added element carries a dispatcher, so Dispatchers.Default is
        // added next to the name.
        val named = CoroutineContexts.withDefaultDispatcher(EmptyCoroutineScope.INSTANCE, CoroutineName("n"))
        assertSame(Dispatchers.Default, named[kotlin.coroutines.ContinuationInterceptor])
        assertEquals("n", named[CoroutineName]!!.name)
        // A context that already has a dispatcher comes back as it is.
        val unconfined = CoroutineContexts.withDefaultDispatcher(EmptyCoroutineScope.INSTANCE, Dispatchers.Unconfined)
        assertSame(Dispatchers.Unconfined, unconfined)
    }

    @Test
    fun cancelledJobCancelsTheFuture() {
        val future = FutureTask<Unit> {}
        val job = Job()
        @Suppress("UNCHECKED_CAST")
        job.invokeOnCompletion(FutureCanceller(future) as (Throwable?) -> Unit)
        assertFalse(future.isCancelled)
        // Cancelling completes the job, which runs the handler and cancels the future.
        job.cancel()
        assertTrue(future.isCancelled)
        assertTrue(FutureCanceller(future).toString().startsWith("CancelFutureOnCancel["))
    }
}
