/*
 * Compose helpers that display remote images through Coil. The data-based RouteImage builds an
 * ImageRequest with transformations, memory cache keys, headers and an optional size, then hands
 * it to the request-based RouteImage. That overload renders through SubcomposeAsyncImage and
 * switches between caller-supplied loading content, error content and the decoded image.
 * RouteImageLoading and RouteImageError are ready-made placeholders that callers can pass in; both
 * draw inside NonLoadedContainer. The top-level user agent value is read once and sent as a header
 * on every request built here.
 */
package com.soltezo.app.ui.compose.common

import android.content.res.Configuration
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import com.soltezo.app.extensions.addUrlOptimizationTags
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.LocalImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.memory.MemoryCache
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Dimension
import coil.size.Size
import coil.transform.Transformation
import com.soltezo.app.R
import com.soltezo.app.ui.util.NightModeProductImageTransformation
import com.soltezo.app.ui.util.ProductImageTransformation

@JvmField
var userAgentString: String? = System.getProperty("http.agent")

/**
 * Placeholder box: the caller's modifier is applied before fillMaxSize, so the box fills whatever
 * constraints the caller's modifier leaves, and the content is centred on a rectangular
 * background.
 */
@Composable
fun NonLoadedContainer(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.placeholder_image_color),
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier = Modifier
            .then(modifier)
            .fillMaxSize()
            .background(backgroundColor, shape = RectangleShape),
        contentAlignment = Alignment.Center,
        content = {
            content()
        },
    )
}

/**
 * Draws an already-built request, so every request option (data, size, cache keys, headers) must
 * be set by the caller before this is composed.
 */
@Composable
fun RouteImage(
    request: ImageRequest,
    modifier: Modifier = Modifier,
    crossFade: Boolean = true,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    scale: ContentScale = ContentScale.Crop,
    filter: ColorFilter? = null,
    contentDescription: String? = null,
    loadingContent: @Composable () -> Unit = {},
    errorContent: @Composable () -> Unit = {},
) {
    // Padding is added after the caller's modifier, so it insets the image inside any size the
    // caller set rather than enlarging it.
    val applyModifier = modifier.padding(paddingValues = values)

    // Prefers a loader provided through composition and otherwise uses Coil's shared loader for
    // this context.
    val imageLoader = LocalImageLoader.current ?: Coil.imageLoader(LocalContext.current)

    SubcomposeAsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = applyModifier,
        transform = AsyncImagePainter.DefaultTransform,
        alignment = Alignment.Center,
        contentScale = scale,
        alpha = 1.0f,
        colorFilter = filter,
        content = {
            val transition = updateTransition(
                targetState = painter.state,
                label = request.data.toString(),
            )

            Crossfade(
                targetState = painter.state,
                animationSpec = when {
                    // Only a change from Loading to Success or from Loading to Error fades with
                    // the default tween; any other change, such as Empty straight to Success on a
                    // memory cache hit, switches with a zero-length tween, so crossFade = false
                    // makes every switch instant.
                    crossFade && (
                        transition.currentState is AsyncImagePainter.State.Loading && transition.targetState is AsyncImagePainter.State.Success ||
                        transition.currentState is AsyncImagePainter.State.Loading && transition.targetState is AsyncImagePainter.State.Error) -> tween()

                    else -> tween(durationMillis = 0)
                },
                content = {
                    when (it) {
                        is AsyncImagePainter.State.Loading -> loadingContent()

                        is AsyncImagePainter.State.Error -> errorContent()

                        else -> SubcomposeAsyncImageContent(modifier = Modifier.fillMaxSize())
                    }
                },
            )
        },)
}

/**
 * Error placeholder: a tinted cloud icon on the placeholder background.
 */
@Composable
fun RouteImageError(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.placeholder_image_color),
    iconColor: Color = colorResource(id = R.color.gray),
) {
    NonLoadedContainer(modifier = modifier, backgroundColor = backgroundColor) {
        Icon(
            painter = painterResource(id = R.drawable.ic_error_cloudline),
            contentDescription = null,
            tint = iconColor,
        )
    }
}

/**
 * Loading placeholder: a spinner of the given size, 36 dp by default, centred on the placeholder
 * background.
 */
@Composable
fun RouteImageLoading(
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorResource(id = R.color.placeholder_image_color),
    indicatorColor: Color = colorResource(id = R.color.gray),
    size: Dp = 36.dp,
) {
    NonLoadedContainer(modifier = modifier, backgroundColor = backgroundColor) {
        CircularProgressIndicator(
            modifier = Modifier.size(size = size),
            color = indicatorColor,
        )
    }
}

/**
 * Builds the request from raw data, then forwards it and the display options to the request-based
 * overload.
 */
@Composable
fun RouteImage(
    data: String?,
    modifier: Modifier = Modifier,
    crossFade: Boolean = true,
    width: Int? = null,
    height: Int? = null,
    placeholderKey: String? = null,
    allowHardware: Boolean? = null,
    filter: ColorFilter? = null,
    productTransformation: Boolean = false,
    transformations: List<Transformation> = listOf(),
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    scale: ContentScale = ContentScale.Crop,
    contentDescription: String? = null,
    onSuccess: (ImageRequest, SuccessResult) -> Unit = { _, _ -> },
    onError: (ImageRequest, ErrorResult) -> Unit = { _, _ -> },
    loading: @Composable () -> Unit = {},
    error: @Composable () -> Unit = {},
) {
    val context = LocalContext.current
    val key = data ?: ""

    val request = ImageRequest.Builder(context).apply {
        data(data)

        // The callbacks run when the load finishes, separately from the loading and error content
        // shown on screen.
        listener(
            onSuccess = onSuccess,
            onError = onError,
        )

        // Applies product specific image mods
        val transformationList = when {
            // The product transformation is chosen by the current night-mode flag and placed ahead
            // of the caller's list, so it runs first.
            productTransformation -> {
                // Masking uiMode keeps only the night bits, so other mode flags in the same
                // integer do not change the comparison.
                val nightMode =
                    context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                val isDark = nightMode == Configuration.UI_MODE_NIGHT_YES
                val pt = if (isDark) NightModeProductImageTransformation else ProductImageTransformation

                listOf(pt) + transformations
            }

            else -> transformations
        }

        // The same list is used for the cache key below, which keeps the stored bitmap and its key
        // in step.
        transformations(transformationList)

        // Each transformation's cacheKey goes in under its position, so the same URL with
        // different or reordered transformations gets separate cache entries; with two
        // transformations the extras hold transformation.0 and transformation.1.
        val cacheKey = MemoryCache.Key(
            key = key,
            extras = transformationList.mapIndexed { i, t -> "transformation.$i" to t.cacheKey }.toMap(),
        )
        memoryCacheKey(cacheKey)
        // Without an explicit placeholder key, the request's own cache key is used, so a copy of
        // this image already held in memory can show while the request loads.
        placeholderMemoryCacheKey(placeholderKey?.let { MemoryCache.Key(it) } ?: cacheKey)

        // OkHttp - user agent
        val glideUA = com.soltezo.app.extensions.userAgentString
        val ua = userAgentString ?: "Android"

        // Sends the user agent header on every request.
        setHeader("User-Agent", ua)

        // Sends a fixed Referer header on every request.
        setHeader("Referer", "https://android.example/")

        // Resizes to the given pixel dimensions when both are known
        if (width != null && height != null) {
            // Sizing applies only when both dimensions are given; a width without a height, or the
            // reverse, is ignored.
            size(Size(Dimension.Pixels(width), Dimension.Pixels(height)))
        }

        // A null value leaves the loader's default hardware-bitmap setting in place.
        if (allowHardware != null) {
            allowHardware(allowHardware)
        }
    }
        .build()

    // The success and error callbacks are already inside the request, so only the display options
    // are passed on here.
    RouteImage(
        request = request,
        modifier = modifier,
        crossFade = crossFade,
        values = values,
        scale = scale,
        filter = filter,
        contentDescription = contentDescription,
        loadingContent = loading,
        errorContent = error,
    )
}

/** URL form used by the map screens; fillMaxSize fills the box, a raw URL skips the optimization tags. */
@Composable
fun RouteImage(
    url: String?,
    modifier: Modifier = Modifier,
    fillMaxSize: Boolean = false,
    contentScale: ContentScale = ContentScale.Crop,
    allowRawUrl: Boolean = false,
) = RouteImage(
    data = if (allowRawUrl) url else url?.addUrlOptimizationTags(null),
    modifier = if (fillMaxSize) modifier.fillMaxSize() else modifier,
    scale = contentScale,
)
