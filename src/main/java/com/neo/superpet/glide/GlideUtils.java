/*
 * Static helpers that load images into an ImageView through Glide, building each request from the
 * view's own context, plus controls to play or pause an animated GIF already shown in a view and
 * to clear Glide's caches. The load overloads differ only in source type (URL string, resource id,
 * file) and in which placeholder or error image they set. No helper keeps state, so calls can come
 * in any order.
 */
package com.neo.superpet.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

public class GlideUtils {


    public static void loadRoundImageView(String path, int placeholder, ImageView mImageView, int radius) {

    }

    public static void loadImageBlurView(String path, ImageView mImageView) {

    }

    /**
     * No placeholder or error drawable is set, so a failed load leaves no fallback image.
     */
    public static void loadImageView(String url, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .into(imageView);

    }

    public static void loadImageView(int resId, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(resId)
                .into(imageView);

    }

    /**
     * The same drawable serves as placeholder while loading and as the error image if the file
     * can't be read or decoded.
     */
    public static void loadImageView(File file, int defaultImage, ImageView
            imageView) {

        Glide.with(imageView.getContext())
                .load(file)
                .error(defaultImage)
                .placeholder(defaultImage)
                .into(imageView);

    }

    public static void loadImageView(int resId, int defaultImage, ImageView imageView) {
        //错误的时候是本地资源的时候，只能用int resoureID
        Glide.with(imageView.getContext())
                .load(resId)
                .error(defaultImage)
                .into(imageView);
    }

    /**
     * Unlike the four-argument overload, nothing shows while loading; defaultImage appears only on
     * failure.
     */
    public static void loadImageView(String url, int defaultImage, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .error(defaultImage)
                .into(imageView);
    }


    /**
     * loadImage shows while the request runs and is then replaced by the image or, on failure, by
     * defaultImage.
     */
    public static void loadImageView(String url, int loadImage, int defaultImage, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(url)
                .placeholder(loadImage)
                .error(defaultImage)
                .into(imageView);
    }

    /**
     * RESOURCE keeps the decoded result on disk rather than the source bytes.
     */
    public static void loadGifView(int id, ImageView imageView) {
        Glide.with(imageView.getContext())
                .load(id).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * Only a GifDrawable that is not yet running gets started; a null drawable, a bitmap or any
     * other drawable is ignored.
     */
    public static void startGif(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (null == drawable)
            return;
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            if (!gifDrawable.isRunning())
                gifDrawable.start();
        }
    }

    /**
     * Stops only a GifDrawable that is currently running and ignores every other case.
     */
    public static void stopGif(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        if (null == drawable)
            return;
        if (drawable instanceof GifDrawable) {
            GifDrawable gifDrawable = (GifDrawable) drawable;
            if (gifDrawable.isRunning())
                gifDrawable.stop();
        }
    }


    /**
     * Glide.get returns the process-wide instance, so this empties the disk cache for the whole
     * app.
     */
    public static void GuideClearDiskCache(Context context) {
        //理论上应该在子线程中进行操作。
        Glide.get(context).clearDiskCache();
    }


    public static void GuideClearMemory(Context context) {
        //必须在主线程中进行操作。
        Glide.get(context).clearMemory();
    }

}
