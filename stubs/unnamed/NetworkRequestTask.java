/*
 * Stand-in for the task that downloads the remote strings for a loader; the server can't be had
 * here, so running it only tells the loader that a download was asked for.
 */
package unnamed;

public class NetworkRequestTask implements Runnable {
    private final DynamicStringLoader loader;

    public NetworkRequestTask(DynamicStringLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.requests.incrementAndGet();
    }
}
