// Stand-in for Luban (not served): only the members zhuoyue calls.
package top.zibin.luban;

import java.io.File;

/** Told on the main thread when compression starts, each compressed file, and errors. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
