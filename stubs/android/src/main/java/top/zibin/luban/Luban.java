// Plain stand-in for Luban (top.zibin.luban), written from the app's caller
// (glide/LubanCompressEngine): a small real compression. The picture is decoded with a
// BitmapFactory inSampleSize that brings its long side to at most MAX_SIDE and re-encoded as JPEG
// into the target dir; a picture under the ignoreBy size is copied unchanged. Work runs on a
// background thread, the listener on the main looper.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 75;
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private final Context context;
    private Uri source;
    private int ignoreByKb = 100;
    private String targetDir;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(Uri uri) {
        source = uri;
        return this;
    }

    /**
     * Pictures of at most this many KB are not re-encoded.
     */
    public Luban ignoreBy(int sizeKb) {
        ignoreByKb = sizeKb;
        return this;
    }

    /**
     * Folder of the output; the app's cache dir when unset.
     */
    public Luban setTargetDir(String targetDir) {
        this.targetDir = targetDir;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike Luban, which ignores its messages when no listener is set, this stub throws on
        // the main thread if launch runs before setCompressListener.
        main.post(() -> listener.onStart());
        WORKER.execute(() -> {
            try {
                File out = compress();
                main.post(() -> listener.onSuccess(out));
            } catch (Throwable e) {
                main.post(() -> listener.onError(e));
            }
        });
    }

    private File compress() throws IOException {
        byte[] bytes = read();
        File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not a picture: " + source);
        boolean small = bytes.length <= ignoreByKb * 1024L;
        File out = new File(dir, "luban_" + System.nanoTime() + (small ? extension(bounds.outMimeType) : ".jpg"));
        // A picture at or under the ignoreBy size is written out here as a new copy in the target
        // dir, where Luban returns the source file itself.
        if (small) {
            write(out, bytes);
            return out;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        // EXIF orientation is not applied here, unlike Luban, which rotates JPEG pictures before
        // it re-encodes them.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) throw new IOException("cannot decode " + source);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, jpeg);
        bitmap.recycle();
        write(out, jpeg.toByteArray());
        return out;
    }

    private byte[] read() throws IOException {
        if (source == null) throw new IOException("nothing to compress");
        try (InputStream in = "file".equals(source.getScheme()) || source.getScheme() == null
                ? new FileInputStream(source.getPath())
                : context.getContentResolver().openInputStream(source)) {
            if (in == null) throw new IOException("cannot open " + source);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) buffer.write(chunk, 0, n);
            return buffer.toByteArray();
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }

    private static String extension(String mimeType) {
        if ("image/png".equals(mimeType)) return ".png";
        if ("image/gif".equals(mimeType)) return ".gif";
        if ("image/webp".equals(mimeType)) return ".webp";
        return ".jpg";
    }
}
