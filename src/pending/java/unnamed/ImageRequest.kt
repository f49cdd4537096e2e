/*
 * Describes one image load as a request of read-only fields, built by a nested Builder. The
 * Builder collects settings; build() fills each unset value from a Defaults instance or by
 * resolving lifecycle and size from the target's view or context, and stores the values actually
 * set in an Interceptor. newBuilder turns a request back into a Builder, reading from that
 * Interceptor, so values that came from defaults are looked up again rather than fixed. equals and
 * hashCode cover the same fields, so equal requests hash alike.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** A request to execute an image loading operation. */
class ImageRequest(
    @JvmField val context: Context,
    @JvmField val data: Any,
    @JvmField val target: Target?,
    @JvmField val listener: Listener?,
    @JvmField val transitionFactory: Cache.Key?,
    @JvmField val memoryCacheKey: String?,
    @JvmField val bitmapConfig: Bitmap.Config,
    @JvmField val colorSpace: ColorSpace,
    @JvmField val transformations: List<BitmapTransformation>,
    @JvmField val precision: Transition.Factory,
    @JvmField val headers: APIManager,
    @JvmField val parameters: Parameters,
    @JvmField val allowHardware: Boolean,
    @JvmField val allowRgb565: Boolean,
    @JvmField val premultipliedAlpha: Boolean,
    @JvmField val allowConversionToBitmap: Boolean,
    @JvmField val memoryCachePolicy: CachePolicy,
    @JvmField val diskCachePolicy: CachePolicy,
    @JvmField val networkCachePolicy: CachePolicy,
    @JvmField val placeholderFactory: InterceptingDispatcher,
    @JvmField val errorFactory: InterceptingDispatcher,
    @JvmField val fallbackFactory: InterceptingDispatcher,
    @JvmField val sizeResolver: InterceptingDispatcher,
    @JvmField val lifecycle: Lifecycle,
    @JvmField val scale: ResultResolver,
    @JvmField val bitmapSize: Scale,
    @JvmField val extras: Extras,
    @JvmField val placeholderResId: Int?,
    @JvmField val placeholderDrawable: Drawable?,
    @JvmField val errorResId: Int?,
    @JvmField val errorDrawable: Drawable?,
    @JvmField val interceptor: Interceptor,
    @JvmField val defaults: Defaults
) {

    // Passes the request's own context, so the Builder's identity check succeeds and the lifecycle
    // and resolved size values are carried over instead of resolved again.
    companion object {

        /** Create a new [ImageRequest.Builder] from [request]. */
        @JvmStatic
        fun newBuilder(request: ImageRequest) = Builder(request.context, request)
    }

    // Compares every constructor field with ==, so it defers to each field's own equals and treats
    // two nulls as a match; a request with one differing listener or drawable is not equal.
    override fun equals(other: Any?): Boolean {
        // The same instance returns true before any field is compared.
        if (this === other) return true
        return other is ImageRequest &&
            context == other.context &&
            data == other.data &&
            target == other.target &&
            listener == other.listener &&
            transitionFactory == other.transitionFactory &&
            memoryCacheKey == other.memoryCacheKey &&
            bitmapConfig == other.bitmapConfig &&
            colorSpace == other.colorSpace &&
            transformations == other.transformations &&
            precision == other.precision &&
            headers == other.headers &&
            parameters == other.parameters &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            allowConversionToBitmap == other.allowConversionToBitmap &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory &&
            fallbackFactory == other.fallbackFactory &&
            sizeResolver == other.sizeResolver &&
            lifecycle == other.lifecycle &&
            placeholderResId == other.placeholderResId &&
            placeholderDrawable == other.placeholderDrawable &&
            errorResId == other.errorResId &&
            errorDrawable == other.errorDrawable &&
            scale == other.scale &&
            bitmapSize == other.bitmapSize &&
            extras == other.extras &&
            interceptor == other.interceptor &&
            defaults == other.defaults
    }

    // Folds the same fields that equals compares into a base-31 polynomial, so equal requests
    // always hash the same. For example, context hash 2 and data hash 5 give 2 * 31 + 5 = 67 after
    // the data line; larger values wrap around as Int arithmetic does.
    override fun hashCode(): Int {
        // Lines without an added term are empty slots that hash as zero.
        var result = context.hashCode()
        result = 31 * result + data.hashCode()
        // A null nullable field adds 0 but still multiplies the running value by 31, so its
        // position keeps counting.
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (transitionFactory?.hashCode() ?: 0)
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + bitmapConfig.hashCode()
        result = 31 * result
        result = 31 * result + colorSpace.hashCode()
        result = 31 * result
        result = 31 * result
        result = 31 * result + transformations.hashCode()
        result = 31 * result + precision.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + parameters.hashCode()
        result = 31 * result + allowHardware.hashCode()
        result = 31 * result + allowRgb565.hashCode()
        result = 31 * result + premultipliedAlpha.hashCode()
        result = 31 * result + allowConversionToBitmap.hashCode()
        result = 31 * result + memoryCachePolicy.hashCode()
        result = 31 * result + diskCachePolicy.hashCode()
        result = 31 * result + networkCachePolicy.hashCode()
        result = 31 * result + placeholderFactory.hashCode()
        result = 31 * result + errorFactory.hashCode()
        result = 31 * result + fallbackFactory.hashCode()
        result = 31 * result + sizeResolver.hashCode()
        result = 31 * result + lifecycle.hashCode()
        result = 31 * result + scale.hashCode()
        result = 31 * result + bitmapSize.hashCode()
        result = 31 * result + extras.hashCode()
        result = 31 * result
        result = 31 * result + (placeholderResId?.hashCode() ?: 0)
        result = 31 * result + (placeholderDrawable?.hashCode() ?: 0)
        result = 31 * result + (errorResId?.hashCode() ?: 0)
        result = 31 * result + (errorDrawable?.hashCode() ?: 0)
        result = 31 * result
        result = 31 * result
        result = 31 * result + interceptor.hashCode()
        result = 31 * result + defaults.hashCode()
        return result
    }

    /** A class to observe the status of the request. */
    interface Listener {

        /**
         * Every callback has an empty default body, so a listener overrides only the events it
         * cares about.
         */
        fun onStart(request: ImageRequest) {}

        fun onCancel(request: ImageRequest) {}

        fun onError(request: ImageRequest, result: ErrorResult) {}

        fun onSuccess(request: ImageRequest, result: SuccessResult) {}
    }

    // Mutable collector for request settings. A null field means unset: build() then takes the
    // value from defaults or resolves it. The lifecycle and cached size fields hold values already
    // resolved for a request and are dropped whenever the target or size changes.
    class Builder {

        @JvmField val context: Context
        /**
         * Supplies every value build() does not find on the builder, including the cache policies
         * and bitmapConfig, which have no builder field.
         */
        @JvmField var defaults: Defaults

        /**
         * Left null, build() replaces it with NullRequestData, so a built request always has data.
         */
        @JvmField var data: Any? = null
        @JvmField var target: Target? = null
        @JvmField var listener: Listener? = null
        @JvmField var transitionFactory: Cache.Key? = null
        @JvmField var memoryCacheKey: String? = null
        /**
         * colorSpace, precision and the three factory fields below fall back to defaults in
         * build() when null, while the Interceptor records the null itself.
         */
        @JvmField var colorSpace: ColorSpace? = null
        @JvmField var transformations: List<BitmapTransformation> = emptyList()
        @JvmField var precision: Transition.Factory? = null
        /**
         * headers, parameters, allowHardware and allowRgb565 are vals, set only by a constructor;
         * the context-only constructor leaves headers and parameters null, which build() turns
         * into EMPTY_HEADERS and Parameters.EMPTY.
         */
        @JvmField val headers: APIManager.Builder?
        @JvmField val parameters: LinkedHashMap<String, Any?>?
        @JvmField val allowHardware: Boolean
        /**
         * Filled from request.allowConversionToBitmap and passed on as allowConversionToBitmap by
         * build(); the request's own allowRgb565 comes from defaults instead.
         */
        @JvmField val allowRgb565: Boolean
        @JvmField var errorFactory: ImageFactory? = null
        @JvmField var fallbackFactory: ImageFactory? = null
        @JvmField var sizeResolver: ImageFactory? = null
        /**
         * Null yields Extras.EMPTY in build(); otherwise its map is copied into a new Extras.
         */
        @JvmField var extras: Extras.Builder? = null

        /**
         * Placeholder and error resources pass through build() unchanged; error(resId) keeps the
         * id and drops any Drawable.
         */
        @JvmField var placeholderResId: Int? = null
        @JvmField var placeholderDrawable: Drawable? = null
        @JvmField var errorResId: Int? = null
        @JvmField var errorDrawable: Drawable? = null

        /**
         * Explicit size resolver and scale; null makes build() take cachedScale or
         * cachedBitmapSize, then resolve from the target.
         */
        @JvmField var scale: ResultResolver? = null
        @JvmField var bitmapSize: Scale? = null

        /**
         * Values resolved for an earlier request, reused by build() only while they are non-null;
         * resetLifecycleFields nulls all three together.
         */
        @JvmField var lifecycle: Lifecycle? = null
        @JvmField var cachedScale: ResultResolver? = null
        @JvmField var cachedBitmapSize: Scale? = null

        /**
         * Starts empty: RequestDefaults.DEFAULT supplies unset values, both flags are true, and no
         * headers or parameters exist yet.
         */
        constructor(context: Context) {
            this.context = context
            this.defaults = RequestDefaults.DEFAULT
            this.headers = null
            this.parameters = null
            this.allowHardware = true
            this.allowRgb565 = true
        }

        /**
         * Settings that build() may have defaulted are read from request.interceptor, which holds
         * the builder's raw values; a value that was null stays null here and picks up this
         * builder's defaults again at build().
         */
        constructor(context: Context, request: ImageRequest) {
            this.context = context
            this.defaults = request.defaults
            this.data = request.data
            this.target = request.target
            this.listener = request.listener
            this.transitionFactory = request.transitionFactory
            this.memoryCacheKey = request.memoryCacheKey
            this.colorSpace = request.interceptor.colorSpace
            this.transformations = request.transformations
            this.precision = request.interceptor.precision
            this.headers = request.headers.newBuilder()
            // A new LinkedHashMap, so adding parameters here leaves the source request's map
            // unchanged and keeps its insertion order.
            this.parameters = LinkedHashMap(request.parameters.map)
            this.allowHardware = request.allowHardware
            this.allowRgb565 = request.allowConversionToBitmap
            this.errorFactory = request.interceptor.errorFactory
            this.fallbackFactory = request.interceptor.fallbackFactory
            this.sizeResolver = request.interceptor.sizeResolver
            this.extras = Extras.Builder(request.extras)
            this.placeholderResId = request.placeholderResId
            this.placeholderDrawable = request.placeholderDrawable
            this.errorResId = request.errorResId
            this.errorDrawable = request.errorDrawable
            this.scale = request.interceptor.scale
            this.bitmapSize = request.interceptor.bitmapSize
            // The resolved lifecycle and sizes depend on the context, so they are kept only when
            // the new context is the very same instance (===); an equal but distinct context
            // resolves afresh.
            if (request.context === context) {
                this.lifecycle = request.lifecycle
                this.cachedScale = request.scale
                this.cachedBitmapSize = request.bitmapSize
            } else {
                this.lifecycle = null
                this.cachedScale = null
                this.cachedBitmapSize = null
            }
        }

        /**
         * Replacing the target makes values resolved for the previous target stale, so they are
         * cleared and build() resolves them from this view.
         */
        fun target(imageView: ImageView) {
            this.target = ImageViewTarget(imageView)
            resetLifecycleFields()
        }

        /**
         * Stored in precision, which build() uses in place of defaults.precision.
         */
        fun crossfade() {
            this.precision = DrawableFadeTransition.Factory(100, 2)
        }

        /**
         * For example size(200, 100) fixes 200 by 100 pixels; the explicit scale skips
         * resolveScale, and the cached values are cleared so the bitmap size is resolved again.
         */
        fun size(width: Int, height: Int) {
            this.scale = ConstantValueProvider(Size(Dimension.Pixels(width), Dimension.Pixels(height)))
            resetLifecycleFields()
        }

        /**
         * Clearing errorDrawable leaves the resource id as the only error image.
         */
        fun error(resId: Int) {
            this.errorResId = resId
            this.errorDrawable = null
        }

        /**
         * Each value comes from the builder if set, else from defaults or a resolve method;
         * bitmapConfig, the three cache policies, placeholderFactory, allowRgb565 and
         * premultipliedAlpha always come from defaults.
         */
        fun build(): ImageRequest {
            val data = this.data ?: NullRequestData
            val target = this.target
            val listener = this.listener
            val transitionFactory = this.transitionFactory
            val memoryCacheKey = this.memoryCacheKey
            val bitmapConfig = this.defaults.bitmapConfig
            val colorSpace = this.colorSpace ?: this.defaults.colorSpace
            val transformations = this.transformations
            val precision = this.precision ?: this.defaults.precision
            val headers = this.headers?.build() ?: Utils.EMPTY_HEADERS
            // toMap() copies the entries, so later edits to this builder do not reach the built
            // request; the same holds for extras below.
            val parameters = this.parameters?.let { Parameters(it.toMap()) } ?: Parameters.EMPTY
            val memoryCachePolicy = this.defaults.memoryCachePolicy
            val diskCachePolicy = this.defaults.diskCachePolicy
            val networkCachePolicy = this.defaults.networkCachePolicy
            val placeholderFactory = this.defaults.placeholderFactory
            val errorFactory = this.errorFactory ?: this.defaults.errorFactory
            val fallbackFactory = this.fallbackFactory ?: this.defaults.fallbackFactory
            val sizeResolver = this.sizeResolver ?: this.defaults.sizeResolver
            // Resolves lifecycle, scale and bitmapSize in this order; resolveBitmapSize looks at
            // the builder's own scale, not the one resolved on the next line.
            val lifecycle = this.lifecycle ?: resolveLifecycle()
            val scale = this.scale ?: resolveScale()
            val bitmapSize = this.bitmapSize ?: resolveBitmapSize()
            val extras = this.extras?.let { Extras(it.map.toMap()) } ?: Extras.EMPTY
            // Keeps the values set on this builder, not the resolved ones.
            val interceptor = Interceptor(
                scale = this.scale,
                bitmapSize = this.bitmapSize,
                errorFactory = this.errorFactory,
                fallbackFactory = this.fallbackFactory,
                sizeResolver = this.sizeResolver,
                precision = this.precision,
                colorSpace = this.colorSpace
            )

            return ImageRequest(
                context = context,
                data = data,
                target = target,
                listener = listener,
                transitionFactory = transitionFactory,
                memoryCacheKey = memoryCacheKey,
                bitmapConfig = bitmapConfig,
                colorSpace = colorSpace,
                transformations = transformations,
                precision = precision,
                headers = headers,
                parameters = parameters,
                allowHardware = this.allowHardware,
                allowRgb565 = this.defaults.allowRgb565,
                premultipliedAlpha = this.defaults.premultipliedAlpha,
                allowConversionToBitmap = this.allowRgb565,
                memoryCachePolicy = memoryCachePolicy,
                diskCachePolicy = diskCachePolicy,
                networkCachePolicy = networkCachePolicy,
                placeholderFactory = placeholderFactory,
                errorFactory = errorFactory,
                fallbackFactory = fallbackFactory,
                sizeResolver = sizeResolver,
                lifecycle = lifecycle,
                scale = scale,
                bitmapSize = bitmapSize,
                extras = extras,
                placeholderResId = placeholderResId,
                placeholderDrawable = placeholderDrawable,
                errorResId = errorResId,
                errorDrawable = errorDrawable,
                interceptor = interceptor,
                defaults = this.defaults
            )
        }

        /** Resolve the [Lifecycle] for the request. Only called when [lifecycle] is null. */
        private fun resolveLifecycle(): Lifecycle {
            // Unwrap the target view's context (or this builder's context) until a LifecycleOwner
            // is found; otherwise fall back to the global lifecycle.
            val target = target
            // Starts from the target view's context when the target exposes a view, otherwise from
            // the builder's context.
            var current: Context? = if (target is ViewProvider2) target.view.context else context
            while (true) {
                if (current is LifecycleOwner) return current.lifecycle
                if (current !is ContextWrapper) return GlobalLifecycle
                // A null baseContext ends the loop on the next pass, since null is neither a
                // LifecycleOwner nor a ContextWrapper. For example, a ContextWrapper around a
                // LifecycleOwner context unwraps once and returns that owner's lifecycle.
                current = current.baseContext
            }
        }

        /** Resolve the [ResultResolver] for the request. Only called when [scale] is null. */
        private fun resolveScale(): ResultResolver {
            // Prefer the cached resolver, then one based on the target's view, then the screen.
            return cachedScale ?: when (val target = target) {
                is ViewProvider2 -> {
                    // CENTER and MATRIX ImageViews ask for Size.ORIGINAL and any other view gets a
                    // RealViewSizeResolver for it; targets without a view, a null target included,
                    // fall to ScreenMaxSizeKey.
                    val view = target.view
                    if (view is ImageView && (view.scaleType == ImageView.ScaleType.CENTER || view.scaleType == ImageView.ScaleType.MATRIX)) {
                        ConstantValueProvider(Size.ORIGINAL)
                    } else {
                        RealViewSizeResolver(target.view, true)
                    }
                }
                else -> ScreenMaxSizeKey(context)
            }
        }

        /** Resolve the [Scale] for the request. Only called when [bitmapSize] is null. */
        private fun resolveBitmapSize(): Scale {
            // Prefer the cached scale, then derive it from the scale type of the view behind the
            // size resolver or, failing that, behind the target.
            return cachedBitmapSize ?: run {
                // Uses this.scale, the explicitly set resolver; when it is a ViewSizeResolver its
                // view takes precedence over the target's view.
                val view: View? = (this.scale as? ViewSizeResolver)?.view
                    ?: (target as? ViewProvider2)?.view
                if (view is ImageView) {
                    val scaleType = view.scaleType
                    // FIT_XY, CENTER_CROP and MATRIX give FILL; the five listed types give
                    // FIT.
                    return@run if (scaleType == ImageView.ScaleType.CENTER ||
                        scaleType == ImageView.ScaleType.FIT_START ||
                        scaleType == ImageView.ScaleType.FIT_END ||
                        scaleType == ImageView.ScaleType.CENTER_INSIDE ||
                        scaleType == ImageView.ScaleType.FIT_CENTER
                    ) Scale.FIT else Scale.FILL
                }

                // A view that is not an ImageView, or no view at all, yields FIT.
                return@run Scale.FIT
            }
        }

        /**
         * Nulls the three carried-over resolved values together, so the next build() resolves
         * lifecycle, scale and bitmapSize for the current target.
         */
        fun resetLifecycleFields() {
            this.lifecycle = null
            this.cachedScale = null
            this.cachedBitmapSize = null
        }
    }
}
