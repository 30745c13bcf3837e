/*
 * Loads an image URL into an ImageView through Glide. A placeholder shows until the image arrives,
 * the corners are rounded by 10 dp converted to pixels, and the image cross-fades in. JvmName lets
 * Java call it as ImageLoader.load.
 */
@file:JvmName("ImageLoader")

package com.sina.news.watch.audio.list

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.sina.news.watch.R
import com.sina.news.watch.util.DensityUtil

fun load(imageView: ImageView, url: String?) {
    Glide.with(imageView.context).load(url)
        .apply(
            RequestOptions()
                .placeholder(R.mipmap.bg_placeholder)
                .transform(RoundedCorners(DensityUtil.dip2px(10f)))
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
}
