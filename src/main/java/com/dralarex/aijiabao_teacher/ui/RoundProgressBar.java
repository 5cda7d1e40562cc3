/*
 * Draws a ring progress indicator: a full background circle, then an arc from twelve o'clock
 * sweeping clockwise in proportion to progress over max, as a stroked arc or a filled sector, and
 * optionally the whole percentage centred inside. Colours, width, text size, max and style are
 * read from XML attributes once at construction; afterwards only progress changes, and setProgress
 * triggers a redraw.
 */
package com.dralarex.aijiabao_teacher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dralarex.aijiabao_teacher.R;

/**
 * 圆环进度条: 底环, 进度弧(STROKE为弧线, FILL为扇形)和百分比文字
 */
public class RoundProgressBar extends View {

	/**
	 * Any style value other than this one selects the filled sector.
	 */
	private static final int STROKE = 0;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int roundColor;
	private final int roundProgressColor;
	private final float roundWidth;
	private final int textColor;
	private final float textSize;
	private final int max;
	private final boolean textIsDisplayable;
	private final int style;
	private int progress;

	public RoundProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
		roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
		roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.BLUE);
		roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 10);
		textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.BLACK);
		textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 30);
		max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
		textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
		style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
		a.recycle();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float centre = getWidth() / 2f;
		// Half the stroke width is taken off so the stroke stays inside the view, e.g. width 200
		// and roundWidth 10 give centre 100, radius 95 and an outer edge at 100.
		float radius = centre - roundWidth / 2;
		paint.setStrokeWidth(roundWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(roundColor);
		canvas.drawCircle(centre, centre, radius, paint);

		paint.setColor(roundProgressColor);
		RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);
		if (style == STROKE) {
			// Sweep in degrees from -90 (twelve o'clock): progress 25 of max 100 gives 90, ending
			// at three o'clock.
			canvas.drawArc(oval, -90, 360f * progress / max, false, paint);
		} else {
			paint.setStyle(Paint.Style.FILL);
			canvas.drawArc(oval, -90, 360f * progress / max, true, paint);
		}

		if (textIsDisplayable) {
			paint.setStrokeWidth(0);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			// The cast truncates, so progress 1 of max 3 gives 33.33 and then "33%".
			String percent = (int) (100f * progress / max) + "%";
			// The text is shifted left by half its measured width and its baseline lowered by half
			// the text size, which places it roughly in the middle.
			canvas.drawText(percent, centre - paint.measureText(percent) / 2, centre + textSize / 2, paint);
		}
	}
}
