/*
 * Draws a fixed snapshot of another drawable recoloured with a single tint. The constructor
 * renders the source once into a bitmap, setColorFilter(int, Mode) keeps only the colour, and each
 * draw composes the tinted copy, centred horizontally with its middle at 75% of the bounds'
 * height.
 */
package es.welvarel.goldenclock;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

@SuppressWarnings("deprecation")

class TintedDrawable extends Drawable {
	private int tintColor;

	private Canvas bufferCanvas;
	private Bitmap sourceBitmap;
	private Bitmap tintedBitmap;

	@SuppressWarnings("deprecation")
	public TintedDrawable(Drawable source) {
		// Intrinsic width and height must be positive, because createBitmap rejects zero or
		// negative sizes.
		sourceBitmap = Bitmap.createBitmap(source.getIntrinsicWidth(), source.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas sourceCanvas = new Canvas(sourceBitmap);
		source.draw(sourceCanvas);

		tintedBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		bufferCanvas = new Canvas(tintedBitmap);
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
	}

	@Override
	public void setColorFilter(int color, PorterDuff.Mode mode) {
		tintColor = color;
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	public void draw(Canvas canvas) {
		Rect bounds = getBounds();
		float ax = (bounds.width() - sourceBitmap.getWidth()) / 2.0f;
		float ay = bounds.height() * 0.75f - sourceBitmap.getHeight() / 2.0f;
		bufferCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		bufferCanvas.drawBitmap(sourceBitmap, 0, 0, null);
		// SRC_ATOP keeps the source's alpha and replaces its colour; with the default tintColor of
		// 0, the image passes through untinted.
		bufferCanvas.drawColor(tintColor, PorterDuff.Mode.SRC_ATOP);
		canvas.drawBitmap(tintedBitmap, ax, ay, null);
	}
}
