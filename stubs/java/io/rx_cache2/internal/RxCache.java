// Stand-in for RxCache for RxJava2 (not served): only the members zhuoyue calls.
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.LifeCache;
import io.victoralbertos.jolyglot.JolyglotGenerics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Implements a providers interface whose methods take (Observable loader, DynamicKeyGroup,
 * EvictDynamicKey): each result of the loader is kept per method, key and group, in memory and
 * in the persistence folder, and given back instead of running the loader until its
 * {@link LifeCache} time is over or the call asks to evict it.
 */
public final class RxCache {
    private final boolean useExpiredDataIfLoaderNotAvailable;
    private final File directory;
    private final JolyglotGenerics jolyglot;
    private final Map<String, Record> memory = new ConcurrentHashMap<>();

    private RxCache(Builder builder, File directory, JolyglotGenerics jolyglot) {
        this.useExpiredDataIfLoaderNotAvailable = builder.useExpiredDataIfLoaderNotAvailable;
        this.directory = directory;
        this.jolyglot = jolyglot;
    }

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    return provide(method, args == null ? new Object[0] : args);
                });
    }

    private Observable<Object> provide(Method method, Object[] args) {
        Observable<Object> loader = null;
        String key = method.getName();
        boolean evict = false;
        for (Object arg : args) {
            if (arg instanceof Observable) {
                loader = castObservable(arg);
            } else if (arg instanceof DynamicKeyGroup) {
                key += "$" + arg;
            } else if (arg instanceof EvictDynamicKey) {
                evict = ((EvictDynamicKey) arg).evict();
            }
        }
        if (loader == null) {
            throw new IllegalArgumentException(method.getName() + " needs an Observable loader");
        }
        LifeCache lifeCache = method.getAnnotation(LifeCache.class);
        final long lifeMillis = lifeCache == null ? 0 : lifeCache.timeUnit().toMillis(lifeCache.duration());
        final Type dataType = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        final String recordKey = key;
        final Observable<Object> source = loader;
        if (evict) {
            memory.remove(recordKey);
            File file = file(recordKey);
            if (file != null) {
                file.delete();
            }
        }
        return Observable.defer(() -> {
            final Record cached = read(recordKey, dataType);
            if (cached != null && !cached.expired()) {
                return Observable.just(cached.data);
            }
            return source
                    .doOnNext(data -> write(recordKey, new Record(data, System.currentTimeMillis(), lifeMillis)))
                    .onErrorResumeNext((Throwable error) -> cached != null && useExpiredDataIfLoaderNotAvailable
                            ? Observable.just(cached.data) : Observable.error(error));
        });
    }

    @SuppressWarnings("unchecked")
    private static Observable<Object> castObservable(Object observable) {
        return (Observable<Object>) observable;
    }

    private Record read(String recordKey, Type dataType) {
        Record record = memory.get(recordKey);
        File file = file(recordKey);
        if (record != null || file == null || !file.isFile()) {
            return record;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String[] header = reader.readLine().split(" ");
            StringBuilder json = new StringBuilder();
            char[] buffer = new char[8192];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                json.append(buffer, 0, n);
            }
            record = new Record(jolyglot.fromJson(json.toString(), dataType),
                    Long.parseLong(header[0]), Long.parseLong(header[1]));
            memory.put(recordKey, record);
            return record;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private void write(String recordKey, Record record) {
        memory.put(recordKey, record);
        File file = file(recordKey);
        if (file == null) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(record.savedAt + " " + record.lifeMillis + "\n");
            writer.write(jolyglot.toJson(record.data));
        } catch (Exception e) {
            file.delete();
        }
    }

    private File file(String recordKey) {
        if (directory == null || jolyglot == null || !(directory.isDirectory() || directory.mkdirs())) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(recordKey.getBytes("UTF-8"));
            return new File(directory, String.format("rxcache_%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            return null;
        }
    }

    private static final class Record {
        final Object data;
        final long savedAt;
        final long lifeMillis;

        Record(Object data, long savedAt, long lifeMillis) {
            this.data = data;
            this.savedAt = savedAt;
            this.lifeMillis = lifeMillis;
        }

        boolean expired() {
            return lifeMillis > 0 && System.currentTimeMillis() - savedAt > lifeMillis;
        }
    }

    public static final class Builder {
        private boolean useExpiredDataIfLoaderNotAvailable;

        public Builder useExpiredDataIfLoaderNotAvailable(boolean use) {
            useExpiredDataIfLoaderNotAvailable = use;
            return this;
        }

        /**
         * The stub accepts a null, missing or read-only folder and a null jolyglot, and then keeps
         * records only in memory because file() gives null, while the library checks the folder
         * and the jolyglot here and throws an InvalidParameterException.
         */
        public RxCache persistence(File cacheDirectory, JolyglotGenerics jolyglot) {
            return new RxCache(this, cacheDirectory, jolyglot);
        }
    }
}
