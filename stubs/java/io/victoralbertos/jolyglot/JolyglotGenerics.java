// Stand-in for Jolyglot (not served): only the members zhuoyue calls.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

/** Turns objects into JSON and back; RxCache uses it to keep results on disk. */
public interface JolyglotGenerics {
    String toJson(Object src);

    <T> T fromJson(String json, Type typeOfT);
}
