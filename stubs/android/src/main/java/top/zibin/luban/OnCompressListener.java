// Plain stand-in for Luban's OnCompressListener (top.zibin.luban), written from the app's caller
// (glide/LubanCompressEngine). Called on the main looper.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
