/*
 * Holds the settings for loading one image, such as IDs, size overrides, cache flags, multipliers
 * and the Glide decode and downsample choices. Values are set on the nested Builder, and build()
 * copies every builder field into a new ImageOptions through the builder's static accessors. All
 * fields on both classes are public and non-final, so they can be read or changed directly as well
 * as through the getters. The four boolean cache flags have no getter and are only reachable as
 * fields.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

public class ImageOptions {

    public int errorId;
    public int sampleSize;
    public int fallbackId;
    public int retryCount;
    /**
     * Stays -1 unless the builder's value was changed, because the builder starts both override
     * dimensions at -1.
     */
    public int overrideWidth;
    public int overrideHeight;
    public int timeoutMs;
    public int priority;
    public Drawable fallbackDrawable;
    public Drawable placeholder;
    /**
     * Comes from a builder default of true, while the disk, memory and only-from-cache flags
     * default to false.
     */
    public boolean isCacheable;
    public boolean isDiskCacheable;
    public boolean onlyRetrieveFromCache;
    public boolean isMemoryCacheable;
    /**
     * Stays -1.0f unless set, because both multipliers start at that value in the builder.
     */
    public float sizeMultiplier;
    public float thumbnailMultiplier;
    public DownsampleStrategy downsampleStrategy;
    public DecodeFormat decodeFormat;
    public Resources.Theme theme;
    public Transformation transformation;
    public int placeholderId;

    public int getErrorId() {
        return errorId;
    }

    public int getSampleSize() {
        return sampleSize;
    }

    public int getFallbackId() {
        return fallbackId;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public DownsampleStrategy getDownsampleStrategy() {
        return downsampleStrategy;
    }

    public Resources.Theme getTheme() {
        return theme;
    }

    public int getPlaceholderId() {
        return placeholderId;
    }

    public Drawable getFallbackDrawable() {
        return fallbackDrawable;
    }

    public Transformation getTransformation() {
        return transformation;
    }

    public int getPriority() {
        return priority;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public float getThumbnailMultiplier() {
        return thumbnailMultiplier;
    }

    public int getOverrideWidth() {
        return overrideWidth;
    }

    public int getOverrideHeight() {
        return overrideHeight;
    }

    /**
     * Copies all 21 builder fields one by one. Primitives are copied by value, so later changes to
     * the builder leave this object unchanged. Drawable, Theme, Transformation and the Glide
     * objects are copied as references, so those instances are shared with the builder.
     */
    public ImageOptions(Builder builder) {
        this.errorId = Builder.getErrorId(builder);
        this.sampleSize = Builder.getSampleSize(builder);
        this.fallbackId = Builder.getFallbackId(builder);
        this.retryCount = Builder.getRetryCount(builder);
        this.overrideWidth = Builder.getOverrideWidth(builder);
        this.overrideHeight = Builder.getOverrideHeight(builder);
        this.timeoutMs = Builder.getTimeoutMs(builder);
        this.priority = Builder.getPriority(builder);
        this.fallbackDrawable = Builder.getFallbackDrawable(builder);
        this.placeholder = Builder.getPlaceholder(builder);
        this.isCacheable = Builder.isCacheable(builder);
        this.isDiskCacheable = Builder.isDiskCacheable(builder);
        this.onlyRetrieveFromCache = Builder.isOnlyRetrieveFromCache(builder);
        this.isMemoryCacheable = Builder.isMemoryCacheable(builder);
        this.sizeMultiplier = Builder.getSizeMultiplier(builder);
        this.thumbnailMultiplier = Builder.getThumbnailMultiplier(builder);
        this.downsampleStrategy = Builder.getDownsampleStrategy(builder);
        this.decodeFormat = Builder.getDecodeFormat(builder);
        this.theme = Builder.getTheme(builder);
        this.transformation = Builder.getTransformation(builder);
        this.placeholderId = Builder.getPlaceholderId(builder);
    }

    /**
     * Mutable collector of option values. Only retryCount has a fluent setter, so other values are
     * assigned through the public fields before build() is called.
     */
    public static final class Builder {

        public int errorId;
        /**
         * -1 marks an override size that was never assigned. The same value is used for
         * overrideHeight.
         */
        public int overrideWidth = -1;
        public int overrideHeight = -1;
        public int sampleSize;
        public int fallbackId;
        public int retryCount;
        public int timeoutMs;
        public int priority;
        /**
         * The only flag that starts out true. It is copied straight into the built options.
         */
        public boolean isCacheable = true;

        public boolean onlyRetrieveFromCache;
        public boolean isMemoryCacheable;
        public boolean isDiskCacheable;

        /**
         * Both multipliers start at -1.0f, and build() passes that value on unchanged when nothing
         * was assigned.
         */
        public float sizeMultiplier = -1.0f;
        public float thumbnailMultiplier = -1.0f;

        public DecodeFormat decodeFormat;
        public Drawable fallbackDrawable;
        public Drawable placeholder;
        public DownsampleStrategy downsampleStrategy;
        public Resources.Theme theme;
        public Transformation transformation;
        public int placeholderId;

        /**
         * The static accessors take the builder as an argument, and the ImageOptions constructor
         * uses them to read each field.
         */
        public static int getErrorId(Builder builder) {
            return builder.errorId;
        }

        public static int getSampleSize(Builder builder) {
            return builder.sampleSize;
        }

        public static int getFallbackId(Builder builder) {
            return builder.fallbackId;
        }

        public static int getTimeoutMs(Builder builder) {
            return builder.timeoutMs;
        }

        public static DecodeFormat getDecodeFormat(Builder builder) {
            return builder.decodeFormat;
        }

        public static DownsampleStrategy getDownsampleStrategy(Builder builder) {
            return builder.downsampleStrategy;
        }

        public static Resources.Theme getTheme(Builder builder) {
            return builder.theme;
        }

        public static int getPlaceholderId(Builder builder) {
            return builder.placeholderId;
        }

        public static boolean isOnlyRetrieveFromCache(Builder builder) {
            return builder.onlyRetrieveFromCache;
        }

        public static Drawable getFallbackDrawable(Builder builder) {
            return builder.fallbackDrawable;
        }

        public static Transformation getTransformation(Builder builder) {
            return builder.transformation;
        }

        public static int getPriority(Builder builder) {
            return builder.priority;
        }

        public static Drawable getPlaceholder(Builder builder) {
            return builder.placeholder;
        }

        public static int getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static float getSizeMultiplier(Builder builder) {
            return builder.sizeMultiplier;
        }

        public static float getThumbnailMultiplier(Builder builder) {
            return builder.thumbnailMultiplier;
        }

        public static boolean isCacheable(Builder builder) {
            return builder.isCacheable;
        }

        public static boolean isDiskCacheable(Builder builder) {
            return builder.isDiskCacheable;
        }

        public static boolean isMemoryCacheable(Builder builder) {
            return builder.isMemoryCacheable;
        }

        public static int getOverrideWidth(Builder builder) {
            return builder.overrideWidth;
        }

        public static int getOverrideHeight(Builder builder) {
            return builder.overrideHeight;
        }

        /**
         * All fields start at their declared defaults: -1 for the overrides and multipliers, true
         * for isCacheable, and zero, false or null for the rest.
         */
        public Builder() {
        }

        /**
         * Stores the value with no range check, so a negative or zero count is kept as given. It
         * returns this so calls can be chained.
         */
        public Builder setRetryCount(@NonNull int count) {
            this.retryCount = count;
            return this;
        }

        /**
         * Each call creates a new ImageOptions. Building twice from one builder with retryCount 2
         * gives two separate objects, each with retryCount 2.
         */
        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
