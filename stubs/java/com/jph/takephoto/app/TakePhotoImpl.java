/*
 * Stand-in for com.jph.takephoto.app.TakePhotoImpl (library not served here). There is no
 * camera: onPickFromCapture(uri) draws a 640x480 JPEG (solid green with the current time) into
 * the file at uri's path, then, posted on the main thread, reports it through takeSuccess with
 * TResult.getImage().getOriginalPath() = that path (takeFail if the file cannot be written),
 * unless the host is finishing by then. No camera screen is started, so there is no capture state
 * to save or restore and no activity result to take.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TakePhotoImpl implements TakePhoto {
    private final TContextWrap contextWrap;
    private final TakeResultListener listener;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(activity);
        this.listener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this.contextWrap = TContextWrap.of(fragment);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onPickFromCapture(final Uri outPutUri) {
        final String path = outPutUri.getPath();
        Handler main = new Handler(Looper.getMainLooper());
        try {
            writePhoto(new File(path));
        } catch (final IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.takeFail(TResult.of(TImage.of(path)), e.getMessage());
                }
            });
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = contextWrap.getActivity();
                if (activity != null && !activity.isFinishing()) {
                    listener.takeSuccess(TResult.of(TImage.of(path)));
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void writePhoto(File file) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(76, 175, 80));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        canvas.drawText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()), 40, 250, paint);
        FileOutputStream out = new FileOutputStream(file);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)) {
                throw new IOException("Cannot encode " + file);
            }
        } finally {
            out.close();
            bitmap.recycle();
        }
    }
}
