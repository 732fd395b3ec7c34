// Stand-in for RxCache for RxJava2 (not served): only the members zhuoyue calls.
package io.rx_cache2;

/** When true, the cached result for the call's key is dropped and the loader runs again. */
public class EvictDynamicKey {
    final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
