/*
 * Runs an animated clock live wallpaper. Each engine redraws its surface in a Handler-driven loop:
 * rotating decorative bitmaps, then one of five backgrounds chosen by a preference, then a dial
 * with hour, minute and second hands set from the current time. The constructor decodes the
 * bitmaps and posts the first frame. onSurfaceChanged records the surface size and rescales the
 * backgrounds to it, and onVisibilityChanged and onSurfaceDestroyed start and stop the loop. Each
 * frame reads the rotation speeds and background choice from Prefs, advances a rotation angle, and
 * reposts itself after refreshDelay while visible.
 */
package es.welvarel.goldenclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Live wallpaper service. The pieces' bitmaps are fields of the service, so every engine it creates
 * loads into and draws from the same fields. Each engine holds its own backgrounds, at its surface
 * size.
 */
public class GoldenClockWallpaper extends WallpaperService {

	Bitmap image, image1, image2, left, cring, cring1, cring2, dial1, dial11,
			hourHand, minuteHand, secondHand, ckr, chkr1;
	/**
	 * Delay in milliseconds that draw passes to postDelayed before scheduling the next frame.
	 */
	int refreshDelay = 1;
	Calendar calendar = Calendar.getInstance();
	/**
	 * context stays null until onCreateEngine assigns it, while mContext holds the service from
	 * construction on; that is why the constructor's fallback decoding and most Prefs reads use
	 * mContext.
	 */
	private Context context, mContext = this;

	@Override
	public Engine onCreateEngine() {

		// Must be set before the engine is built: its constructor posts the first draw, and draw
		// hands context to Prefs.getRotationStopped.
		context = this;

		return new MyWallpaperEngine();
	}

	public void startAnimation(Animation rotate) {

	}

	public Bitmap CreateBitmap(Bitmap bmp, int x, int y, int width, int height,
			Matrix matrix, boolean filter) {
		return null;
	}

	private class MyWallpaperEngine extends Engine {
		/**
		 * Built with no Looper argument, so it posts to the looper of the thread that constructs
		 * the engine, and every frame runs there.
		 */
		private final Handler handler = new Handler();
		ArrayList<Particals> particles = new ArrayList<Particals>();
		/**
		 * Rotation angles in degrees; each frame adds its step to them and nothing resets them.
		 */
		float angle1 = 0f, angle2 = 0f;
		/**
		 * Surface size recorded by onSurfaceChanged; it stays 0 until that runs.
		 */
		private int width;
		private int height;
		private Bitmap background0, background1, background2, background3, background4;
		/** The backgrounds as decoded, which each resize scales from. */
		private final Bitmap[] decoded;
		private Paint paint = new Paint();
		/**
		 * Gates the repost at the end of draw; it is cleared when the wallpaper is hidden or its
		 * surface is destroyed.
		 */
		private boolean visible = true;
		float speed1, speed2;
		/**
		 * A single Runnable instance, so removeCallbacks(drawRunner) drops whichever frame is
		 * pending.
		 */
		private final Runnable drawRunner = new Runnable() {
			@Override
			public void run() {
				draw();
			}
		};

		/**
		 * Decodes every bitmap with default options. If any decode runs out of memory, the catch
		 * frees background0 and decodes the whole set again with reduced options, including
		 * bitmaps that had already loaded. A second OutOfMemoryError is not caught and leaves the
		 * constructor.
		 */
		public MyWallpaperEngine() {

			try {

				ckr = BitmapFactory.decodeResource(getResources(), R.drawable.ckr);
				chkr1 = BitmapFactory.decodeResource(getResources(), R.drawable.chkr1);
				background0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg0);
				background1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg1);
				background2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg2);
				background3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg3);
				background4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.main_bg4);
				image = BitmapFactory.decodeResource(getResources(), R.drawable.image);
				image1 = BitmapFactory.decodeResource(getResources(), R.drawable.image1);
				image2 = BitmapFactory.decodeResource(getResources(), R.drawable.image2);
				left = BitmapFactory.decodeResource(getResources(), R.drawable.left);
				cring = BitmapFactory.decodeResource(getResources(), R.drawable.cring);
				cring1 = BitmapFactory.decodeResource(getResources(), R.drawable.cring1);
				cring2 = BitmapFactory.decodeResource(getResources(), R.drawable.cring2);
				dial1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.dial_1);
				dial11 = BitmapFactory.decodeResource(getResources(),
						R.drawable.dial_11);
				hourHand = BitmapFactory.decodeResource(getResources(),
						R.drawable.hhand_1);
				minuteHand = BitmapFactory.decodeResource(getResources(),
						R.drawable.mhand_1);
				secondHand = BitmapFactory.decodeResource(getResources(),
						R.drawable.shand_1);

			} catch (OutOfMemoryError e) {
				// Only background0 is recycled here; the other fields are overwritten by the
				// retry, and their earlier bitmaps are left to the garbage collector.
				if (background0 != null) {
					background0.recycle();
					background0 = null;
					System.gc();
				}
				BitmapFactory.Options options = new BitmapFactory.Options();
				// RGB_565 stores 2 bytes per pixel with no alpha, against 4 for the default
				// ARGB_8888, roughly halving the retry's memory.
				options.inPreferredConfig = Bitmap.Config.RGB_565;
				// A sample size of 1 keeps full resolution, so only the pixel format and the
				// purgeable flag differ from the first attempt.
				options.inSampleSize = 1;
				options.inPurgeable = true;
				ckr = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.ckr, options);
				chkr1 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.chkr1, options);
				background0 = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.main_bg0, options);
				background1 = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.main_bg1, options);
				background2 = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.main_bg2, options);
				background3 = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.main_bg3, options); 
				background4 = BitmapFactory.decodeResource(
				mContext.getResources(), R.drawable.main_bg4, options); 
				image = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.image, options);
				image1 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.image1, options);
				image2 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.image2, options);
				left = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.left, options);
				cring = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.cring, options);
				cring1 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.cring1, options);
				cring2 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.cring2, options);
				dial1 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.dial_1, options);
				dial11 = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.dial_11, options);
				hourHand = BitmapFactory.decodeResource(mContext.getResources(),
						R.drawable.hhand_1, options);
				minuteHand = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.mhand_1, options);
				secondHand = BitmapFactory.decodeResource(
						mContext.getResources(), R.drawable.shand_1, options);

			}
			// Taken after the try/catch, so it holds the retry's bitmaps whenever the first decode
			// failed.
			decoded = new Bitmap[] { background0, background1, background2, background3, background4 };
			paint.setAntiAlias(true);
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeJoin(Paint.Join.ROUND);
			paint.setStrokeWidth(2f);

			paint.setAntiAlias(true);
			// Filtering and dithering smooth the pieces drawn rotated with this paint; the
			// backgrounds are drawn with a null paint instead.
			paint.setFilterBitmap(true);
			paint.setDither(true);
			// Starts the frame loop, which draw keeps going by reposting itself while visible.
			handler.post(drawRunner);
		}

		/**
		 * Becoming visible posts a frame even when one is already queued. draw removes pending
		 * callbacks before reposting, so the duplicates collapse back to a single pending frame
		 * after the next draw.
		 */
		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			if (visible) {
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		/**
		 * Clearing visible as well as the callbacks means any draw that still runs afterwards does
		 * not repost.
		 */
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			this.visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {

			this.width = width;
			this.height = height;
			// Each background is replaced by a copy at surface size, so later
			// background0.getWidth() and getHeight() give the surface dimensions. Each resize
			// scales the decoded background, and recycles the copies of the previous size.
			Bitmap[] previous = { background0, background1, background2, background3, background4 };
			background0 = Bitmap.createScaledBitmap(decoded[0], width, height,
					false);
			background1 = Bitmap.createScaledBitmap(decoded[1], width, height,
					false);
			background2 = Bitmap.createScaledBitmap(decoded[2], width, height,
					false);
			background3 = Bitmap.createScaledBitmap(decoded[3], width, height,
					false);
			background4 = Bitmap.createScaledBitmap(decoded[4], width, height,
			false);
			// On the first call the fields are still the decoded bitmaps themselves, and this
			// check skips them so the sources survive.
			for (int i = 0; i < previous.length; i++)
				if (previous[i] != decoded[i])
					previous[i].recycle();
			super.onSurfaceChanged(holder, format, width, height);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);

			event.getAction();

		}

		/**
		 * Renders one frame, then schedules the next. Layers go back to front: a tinted fill, the
		 * rotating pieces, the chosen background, then the clock group. If lockCanvas returns
		 * null, nothing is drawn but the loop still reposts. The finally block posts the canvas
		 * only when one was locked, even if drawing throws.
		 */
		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas c = null;
			try {

				c = holder.lockCanvas();

				if (c != null) {
					// A stopped rotation zeroes both speeds, so the angles hold their current
					// values instead of resetting.
					if (Prefs.getRotationStopped(context)) {
						speed1 = 0f;
						speed2 = 0f;
					} else {
						speed1 = Prefs.getAspeed(mContext);
						speed2 = Prefs.getBspeed(mContext);

					}
					// Per-frame increments in degrees: a speed of 4 turns angle1 by 2 degrees each
					// frame, and angle2 advances by a fifth of its speed.
					float step1 = speed1 / 2f;
					float step2 = speed2 / 5f;
					angle1 = angle1 + step1;
					angle2 = angle2 + step2;

					// Black first, then a brown wash with alpha 100 out of 255 over it.
					c.drawColor(Color.BLACK);
					c.drawARGB(100, 48, 37, 5);

					c.save();
					c.translate(0, 0);
					// The left piece turns by twice angle1 in the opposite direction, so at angle1
					// = 10 it is rotated by -20 degrees.
					c.rotate(-angle1 - angle1, left.getHeight(),
							left.getWidth());
					c.drawBitmap(left, 0, 0, paint);
					c.restore();
					c.save();
					// Offsets scale with background0's size, which is the surface size after
					// onSurfaceChanged; a quarter of a 1080-pixel-wide surface is 270 by integer
					// division.
					c.translate(0, background0.getWidth() / 4);
					c.rotate(-angle1 - angle1, left.getHeight(),
							left.getWidth());
					c.drawBitmap(left, left.getHeight() / 2,
							left.getWidth() / 2, paint);
					c.restore();
					c.save();
					c.translate(background0.getWidth() / 10,
							background0.getHeight() / 10);
					c.rotate(angle1, cring.getWidth(), cring.getHeight());
					c.drawBitmap(cring, cring.getWidth() / 2,
							cring.getHeight() / 2, paint);
					c.restore();
					c.save();

					// With no translate in this block, dial11 turns by twice angle1 about a pivot
					// at its own width and height in canvas coordinates, and it is positioned
					// using dial1's size to centre it on the surface.
					c.rotate(angle1 + angle1, dial11.getWidth(),
							dial11.getHeight());
					c.drawBitmap(dial11, (width / 2) - (dial1.getWidth() / 2),
							height / 2 - dial1.getHeight() / 2, paint);
					c.restore();

					c.save();
					c.translate(background0.getWidth() / 9,
							background0.getHeight() / 3);
					c.rotate(-angle1, ckr.getHeight(),
							ckr.getWidth());
					c.drawBitmap(ckr, ckr
							.getHeight() / 2, ckr.getWidth() / 2,
							paint);
					c.restore();

					c.save();
					c.translate(background0.getWidth() / 2,
							background0.getHeight() / 3);
					c.rotate(-angle1, chkr1
							.getHeight(), chkr1
							.getWidth());
					c.drawBitmap(chkr1, chkr1
							.getHeight() / 2, chkr1
							.getWidth() / 2, paint);
					c.restore();

					c.save();
					c.translate(background0.getWidth() / 2,
							background0.getHeight() / 2);
					c.rotate(angle1, chkr1
							.getHeight(), chkr1
							.getWidth());
					c.drawBitmap(chkr1, chkr1
							.getHeight() / 2, chkr1
							.getWidth() / 2, paint);
					c.restore();

					c.save();
					c.translate(background0.getWidth() / 7,
							background0.getHeight() / 2);
					c.rotate(angle1, ckr.getHeight(),
							ckr.getWidth());
					c.drawBitmap(ckr, ckr
							.getHeight() / 2, ckr.getWidth() / 2,
							paint);
					c.restore();
					// Two saves here: the inner restore after chkr1 pops one, and the restore
					// after the unguarded translate further down pops the other, undoing that
					// translate.
					c.save();
					c.save();
					c.translate(background0.getWidth() / 3,
							background0.getHeight() / 2);
					c.rotate(-angle1, chkr1
							.getHeight(), chkr1
							.getWidth());
					c.drawBitmap(chkr1, chkr1
							.getHeight() / 2, chkr1
							.getWidth() / 2, paint);
					c.restore();

					c.save();
					c.translate(background0.getWidth() / 4,
							background0.getHeight() / 2);
					c.rotate(-angle1, image2.getHeight(),
							image2.getWidth());
					c.drawBitmap(image2, image2.getHeight() / 2,
							image2.getWidth() / 2, paint);
					c.restore();

					c.save();
					c.translate(background0.getWidth() / 4,
							background0.getHeight() / 3);
					c.rotate(-angle1, image1.getHeight(),
							image1.getWidth());
					c.drawBitmap(image1, image1.getHeight() / 2,
							image1.getWidth() / 2, paint);

					c.restore();

					c.save();
					c.translate(background0.getWidth() / 2,
							background0.getHeight() / 2);
					c.rotate(-angle1, image1.getHeight(),
							image1.getWidth());
					c.drawBitmap(image1, image1.getHeight() / 2,
							image1.getWidth() / 2, paint);

					c.restore();

					// This translate and rotate run under the outer save taken before the chkr1
					// block, and the restore below undoes them.
					c.translate(background0.getWidth() / 4,
							background0.getHeight() / 3);
					c.rotate(-angle1, image.getHeight(),
							image.getWidth());
					c.drawBitmap(image, image.getHeight() / 2,
							image.getWidth() / 2, paint);

					c.restore();

					c.save();
					c.translate(background0.getWidth() / 4,
							background0.getHeight() / 3);
					c.rotate(angle1, image.getHeight(),
							image.getWidth());
					c.drawBitmap(image, image.getHeight() / 2,
							image.getWidth() / 2, paint);
					c.restore();

					// Drawn after the rotating pieces with a null paint, so the background covers
					// them wherever its pixels are opaque. Preference values 1 to 5 select
					// background0 to background4, and any other value falls back to background3.
					c.save();
					if (Prefs.getBackground(mContext) == 1)
						c.drawBitmap(background0, 0, 0, null);
					else if (Prefs.getBackground(mContext) == 2)
						c.drawBitmap(background1, 0, 0, null);
					else if (Prefs.getBackground(mContext) == 3)
						c.drawBitmap(background2, 0, 0, null);
					else if (Prefs.getBackground(mContext) == 4)
						c.drawBitmap(background3, 0, 0, null);
					else if (Prefs.getBackground(mContext) == 5)
						c.drawBitmap(background4, 0, 0, null); 
					else
						c.drawBitmap(background3, 0, 0, null);

					c.restore();
					c.save();
					// Read fresh each frame so the hands follow the current time; HOUR runs 0 to
					// 11, so twelve o'clock gives 0.
					Calendar instance = Calendar.getInstance();
					int hours = instance.get(Calendar.HOUR);
					int minutes = instance.get(Calendar.MINUTE);
					int secs = instance.get(Calendar.SECOND);
					// This translate lasts until the final restore, so it shifts the rings, the
					// dial and all three hands together away from the surface centre.
					c.translate(background0.getWidth() / 4,
							background0.getHeight() / 5);
					c.save();
					// The rings spin about the translated origin, not the dial's centre, in
					// opposite directions by angle1.
					c.rotate(-angle1, 0, 0);
					c.drawBitmap(cring1, (width / 2) - (dial1.getWidth() / 2),
							height / 2 - dial1.getHeight() / 2, paint);
					c.restore();

					c.save();
					c.rotate(angle1, 0, 0);
					c.drawBitmap(cring2, (width / 2) - (dial1.getWidth() / 2),
							height / 2 - dial1.getHeight() / 2, paint);
					c.restore();

					c.drawBitmap(dial1, (width / 2) - (dial1.getWidth() / 2),
							height / 2 - dial1.getHeight() / 2, paint);

					// Integer division: at 3:40 this is 3 × 30 + 40 / 2 = 110 degrees, so the hour
					// hand advances in whole-degree steps every two minutes.
					float hourAngle = (hours * 30) + (minutes / 2);
					c.rotate(hourAngle, width / 2, height / 2);
					c.drawBitmap(hourHand, (width / 2) - (hourHand.getWidth()
							/ 2), height / 2 - hourHand.getHeight() / 2, paint);

					// At 3:40:25, minuteAngle is 240 + 2 = 242. The minute hand steps 1 degree every
					// 10 seconds.
					float minuteAngle = (minutes * 6) + (secs / 10);
					// Canvas rotations compose, so subtracting hourAngle leaves a net turn of
					// minuteAngle about the centre.
					c.rotate(-hourAngle + minuteAngle, width / 2, height / 2);
					c.drawBitmap(minuteHand, (width / 2)
							- (minuteHand.getWidth() / 2), height / 2
							- minuteHand.getHeight() / 2, paint);

					float secondAngle = secs * 6;
					// Again cancels the previous turn to leave a net secondAngle of six degrees
					// per whole second, so 25 seconds gives 150.
					c.rotate(-minuteAngle + secondAngle, width / 2, height / 2);
					c.drawBitmap(secondHand, (width / 2)
							- (secondHand.getWidth() / 2), height / 2
							- secondHand.getHeight() / 2, paint);
					// Pops the save taken before the clock group, removing its translate together
					// with the hand rotations.
					c.restore();

				}

			} finally {
				if (c != null)
					holder.unlockCanvasAndPost(c);
			}
			// Clears any duplicate pending frame before scheduling exactly one more.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				handler.postDelayed(drawRunner, refreshDelay);
			}
		}
	}

	/**
	 * Holds a position, size, animation count and touched flag for one particle. getAnim_count and
	 * setAnim_count read and write animCount, and size has no accessor.
	 */
	static class Particals {
		public static ArrayList<Particals> getArrParticals() {
			return arrParticals;
		}

		public static void setArrParticals(ArrayList<Particals> arrParticals) {
			Particals.arrParticals = arrParticals;
		}

		/**
		 * Static, so every engine and caller sees the same list until setArrParticals replaces it.
		 */
		public static ArrayList<Particals> arrParticals = new ArrayList<Particals>();

		int posX = 0;

		int posY = 0;

		int animCount = 0;
		int size = 0;
		boolean touched = false;

		public int getX() {
			return posX;
		}

		public void setX(int x) {
			this.posX = x;
		}

		public int getY() {
			return posY;
		}

		public void setY(int y) {
			this.posY = y;
		}

		public boolean isTouched() {
			return touched;
		}

		public void setTouched(boolean touched) {
			this.touched = touched;
		}

		public int getAnim_count() {
			return animCount;
		}

		public void setAnim_count(int anim_count) {
			this.animCount = anim_count;
		}

		public Particals(int x, int y, int size, boolean touched) {
			this.touched = touched;
			this.size = size;
			this.posX = x;
			this.posY = y;
		}

	}

}
