/*
 * Short wrappers that read colors, drawables and strings through ContextCompat or
 * Context.getString, in both extension and plain-function form.
 */
package com.bridalix.app.ext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * 颜色资源
 */
@ColorInt
fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * JvmName is required because Context.color(id) already compiles to a static color(Context, int),
 * the same JVM signature this function would get.
 */
@ColorInt
@JvmName("colorOf")
fun color(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

@ColorInt
fun color(view: View, @ColorRes id: Int): Int = ContextCompat.getColor(view.context, id)

/**
 * 颜色值，如"#FF9416"或"#0FFF9416"
 */
@ColorInt
fun color(context: Context, hex: String): Int = Color.parseColor(hex)

/**
 * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
 */
@ColorInt
fun View.color(hex: String): Int = Color.parseColor(hex)

/**
 * 图片资源
 */
fun Context.drawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

/**
 * Renamed on the JVM for the same signature clash with Context.drawable(id).
 */
@JvmName("drawableOf")
fun drawable(context: Context, @DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(context, id)

/**
 * 字符串资源
 */
fun Context.text(@StringRes id: Int): String = getString(id)

/**
 * Same clash, this time with Context.text(id).
 */
@JvmName("textOf")
fun text(context: Context, @StringRes id: Int): String = context.getString(id)
