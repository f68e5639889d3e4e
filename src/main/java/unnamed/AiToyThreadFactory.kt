/*
 * Names the AI toy message service's worker threads.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class AiToyThreadFactory : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable) = Thread(r, "AiToyMsg-${count.incrementAndGet()}")
}
