package com.bridalix.app.imgload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Subclass of RequestManager whose overrides only narrow return types to GlideRequests and
 * GlideRequest, so call chains keep the generated types without casts at the call site.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle,
                  RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> resourceClass) {
        // The superclass's typed factories build their requests through as(). Returning
        // GlideRequest here is what makes every downcast below hold; without this override those
        // casts would throw ClassCastException.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    // Wraps plain RequestOptions in GlideOptions so the generated options type is always used.
    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // An existing GlideOptions is passed through unchanged. Any other RequestOptions is
        // applied onto a new GlideOptions instead of being cast.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }

    /**
     * Allows the specified listener to see requests made using this RequestManager.
     *
     * @param requestListener The request listener.
     */
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The superclass returns this same manager, so the cast only restores the subtype for
        // chaining.
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * @see #applyDefaultRequestOptions(RequestOptions)
     */
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions requestOptions) {
        // Replaces the defaults outright, while applyDefaultRequestOptions merges into them.
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Updates the current default request options by applying the given options to them.
     *
     * @param requestOptions The options to apply.
     * @see #setDefaultRequestOptions(RequestOptions)
     */
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    /**
     * Causes loads associated with this RequestManager to be cleared when it is stopped.
     */
    @Override
    public synchronized GlideRequests clearOnStop() {
        return (GlideRequests) super.clearOnStop();
    }

    /**
     * @see #asBitmap()
     */
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    /**
     * @see #asGif()
     */
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    /**
     * @see #asDrawable()
     */
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        // Kept deprecated to match the superclass overload it narrows.
        return (GlideRequest<Drawable>) super.load(url);
    }

    /**
     * @see #asDrawable()
     * @see #load(Object)
     */
    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    /**
     * @see #asDrawable()
     */
    @Override
    public GlideRequest<Drawable> load(Object model) {
        // Fallback for models whose static type matches no other overload. The loader is chosen
        // from the model's runtime type.
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * @see #downloadOnly()
     */
    @Override
    public GlideRequest<File> downloadOnly() {
        // Download requests yield the cached source File rather than a decoded image.
        return (GlideRequest<File>) super.downloadOnly();
    }

    /**
     * @see #downloadOnly()
     */
    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    /**
     * @see #asFile()
     */
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }
}
