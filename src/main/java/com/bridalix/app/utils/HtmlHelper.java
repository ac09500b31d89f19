/*
 * Turns HTML into a SpannableStringBuilder and adds a VerticalImageSpan over the range of every
 * image span. The context overload treats each img src as an integer drawable resource id and
 * passes a matching ImageGetter to the getter overload, which does the parsing with Html.fromHtml.
 */
package com.bridalix.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

public class HtmlHelper {

    /**
     * 富文本支持
     *
     * @param context  上下文
     * @param htmlText 富文本内容
     * @return Spannable对象
     */
    public static SpannableStringBuilder parseImg(Context context, String htmlText) {

        return parseImg(htmlText, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {

                // src must be a decimal resource id such as "123". Anything else throws
                // NumberFormatException, which propagates out of Html.fromHtml.
                int id = Integer.parseInt(source);
                //根据id从资源文件中获取图片对象
                Drawable d = context.getResources().getDrawable(id);
                // Bounds are set to the intrinsic size; without bounds the drawable would draw at
                // zero size.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                return d;
            }
        });
    }

    /**
     * 解析HTML，并将图片替换为VerticalImageSpan
     *
     * @param htmlString  html文本
     * @param getter ImageGetter's
     * @return 解析之后的类型
     */
    public static SpannableStringBuilder parseImg(String htmlString, Html.ImageGetter getter) {

        // The TagHandler is null, so tags that Html doesn't support are dropped and their text is
        // kept.
        Spanned spanned = Html.fromHtml(htmlString, getter,null);

        SpannableStringBuilder style = new SpannableStringBuilder(spanned);

        ImageSpan[] imgSpans = spanned.getSpans(0, spanned.length(), ImageSpan.class);

        if (imgSpans != null) {

            for (ImageSpan span : imgSpans) {

                // The new span reuses the drawable and source of the original and covers the same
                // start and end. The original ImageSpan stays on the copy as well.
                VerticalImageSpan imageSpan = new VerticalImageSpan(span.getDrawable(), span.getSource());

                style.setSpan(imageSpan, spanned.getSpanStart(span), spanned.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return style;
    }
}
