/*
 * Marks an AdChainWrapper as started, then starts its scan with the chain's own pending request.
 */
package unnamed;

public final class StartScanRunnable implements Runnable {
    public final AdChainWrapper chain;

    public StartScanRunnable(AdChainWrapper target) {
        this.chain = target;
    }

    @Override
    public final void run() {
        // Set before startScan, so code run by the scan already sees the chain as started.
        chain.started = true;
        StringDecryptor.decrypt("OkEus2a4KF0rVqVe3PimxRmIC2Q8vmwhKax6DbR9024eJF4MDvYDmfucoyGpcecYC2U+fx+wO3GGLNz0NTdWXu0hfq12lspccf/qfcs6uvQ=");
        chain.startScan(chain.pendingRequest);

    }
}
