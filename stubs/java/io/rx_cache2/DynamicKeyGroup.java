// Stand-in for RxCache for RxJava2 (not served): only the members zhuoyue calls.
package io.rx_cache2;

/** The key and group under which a provider method caches its result. */
public class DynamicKeyGroup {
    final Object dynamicKey;
    final Object group;

    public DynamicKeyGroup(Object dynamicKey, Object group) {
        this.dynamicKey = dynamicKey;
        this.group = group;
    }

    @Override
    public String toString() {
        return dynamicKey + "$" + group;
    }
}
