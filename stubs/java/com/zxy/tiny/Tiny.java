/*
 * Stand-in for Tiny 1.1 (com.zxy.tiny.Tiny, library not served here): compresses an image file
 * to a JPEG of at most options.size KB. Off the main thread it decodes the file, re-encodes it at
 * quality 90, 80, ... 10 and, while still too large, at half the width and height; the result is
 * written to <cache dir>/tiny/<millis>.jpg and reported on the main thread.
 */
package com.zxy.tiny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zxy.tiny.callback.FileCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Tiny {
    private static final Tiny INSTANCE = new Tiny();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public FileSource source(String path) {
        return new FileSource(path);
    }

    /**
     * The stub reads only size. Tiny's own file options also carry fields such as quality and an
     * output path, which the stub does not offer, so a caller cannot choose them here.
     */
    public static class FileCompressOptions {
        /**
         * Largest size of the output in KB.
         */
        public float size;
    }

    public class FileSource {
        private final String path;

        FileSource(String path) {
            this.path = path;
        }

        public FileCompressEngine asFile() {
            return new FileCompressEngine(path);
        }
    }

    public class FileCompressEngine {
        private final String path;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressEngine(String path) {
            this.path = path;
        }

        public FileCompressEngine withOptions(FileCompressOptions options) {
            this.options = options;
            return this;
        }

        public void compress(final FileCallback callback) {
            final float size = options.size;
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    String outfile = null;
                    Throwable error = null;
                    try {
                        outfile = compressFile(path, size);
                    } catch (Throwable t) {
                        error = t;
                    }
                    final String out = outfile;
                    final Throwable t = error;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.callback(t == null, out, t);
                            }
                        }
                    });
                }
            });
        }
    }

    private static String compressFile(String path, float sizeKb) throws IOException {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode image " + path);
        }
        long limit = sizeKb > 0 ? (long) (sizeKb * 1024) : Long.MAX_VALUE;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > limit && (quality > 10 || bitmap.getWidth() > 16)) {
            if (quality > 10) {
                quality -= 10;
            } else {
                Bitmap smaller = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2,
                        Math.max(1, bitmap.getHeight() / 2), true);
                bitmap.recycle();
                bitmap = smaller;
            }
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = new File(cacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            out.writeTo(fos);
        } finally {
            fos.close();
        }
        return file.getAbsolutePath();
    }

    /**
     * The running application's cache dir (no init call is needed, as with Tiny 1.1).
     */
    private static File cacheDir() {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            if (app != null) {
                return app.getCacheDir();
            }
        } catch (Exception ignored) {
        }
        return new File(System.getProperty("java.io.tmpdir"));
    }
}
