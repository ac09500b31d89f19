/*
 * An ImageSpan that centres its drawable vertically on the line. getSize reshapes the line's font
 * metrics around the drawable's height, and draw shifts the canvas so the image sits midway
 * between the line's top and bottom.
 */
package com.bridalix.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan
{

	public VerticalImageSpan(Drawable d, String source)
	{
		super(d, source);
	}

	public VerticalImageSpan(Drawable d)
	{
		super(d);
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm)
	{
		Drawable d = getDrawable();
		Rect rect = d.getBounds();

		if (fm != null)
		{
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
			int fontHeight = fmPaint.bottom - fmPaint.top;
			int drHeight = rect.bottom - rect.top;

			int top = drHeight / 2 - fontHeight / 4;
			int bottom = drHeight / 2 + fontHeight / 4;

			fm.ascent = -bottom;
			fm.top = -bottom;
			fm.bottom = top;
			fm.descent = top;
		}

		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		Drawable d = getDrawable();
		canvas.save();
		// For top 0, bottom 60 and drawable bottom 40, the shift is 10. save and restore keep the
		// translation from reaching later drawing.
		int transY = bottom - top - d.getBounds().bottom;
		transY = transY / 2 + top;
		canvas.translate(x, transY);
		d.draw(canvas);
		canvas.restore();
	}
}
