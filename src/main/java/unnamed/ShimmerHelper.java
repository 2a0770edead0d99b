/*
 * Draws a shimmer on a view's Paint. start() builds a horizontal base-highlight-base gradient as
 * wide as the view and sets it as the shader. setTranslateX() stores an offset and invalidates the
 * view, and applyTranslation() shifts the gradient by that offset or clears the shader when not
 * animating. Color setters rebuild the gradient once started.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class ShimmerHelper {
	private ShimmerListener listener;
	private View view;
	private Paint paint;
	private Matrix matrix;
	private int baseColor;
	private int highlightColor;
	private LinearGradient gradient;
	private float translateX;
	private boolean started;
	private boolean animating;
	
	public ShimmerHelper(View view, Paint paint, AttributeSet attrs) {
		this.view = view;
		this.paint = paint;
		readAttributes(attrs);
	}
	
	public float getTranslateX() {
		return translateX;
	}
	
	public void setTranslateX(float translateX) {
		this.translateX = translateX;
		view.invalidate();
	}
	
	public void setAnimating(boolean isAnimating) {
		animating = isAnimating;
	}
	
	public void setListener(ShimmerListener listener) {
		this.listener = listener;
	}
	
	public int getBaseColor() {
		return baseColor;
	}
	
	public void setBaseColor(int color) {
		baseColor = color;
		if(started) {
			createGradient();
		}
	}
	
	public int getHighlightColor() {
		return highlightColor;
	}
	
	public void setHighlightColor(int color) {
		highlightColor = color;
		if(started) {
			createGradient();
		}
	}
	
	/**
	 * The highlight comes from index 0 of the ShimmerView attributes and defaults to white.
	 * baseColor is not read here and stays 0 until setBaseColor.
	 */
	private void readAttributes(AttributeSet attrs) {
		// Set defaults
		highlightColor = Color.WHITE;
		
		// Get values from the XML attributes
		if(attrs != null) {
			TypedArray a = view.getContext().obtainStyledAttributes(attrs, ViewStyleables.ShimmerView, 0, 0);
			if(a != null) {
				try {
					highlightColor = a.getColor(0, Color.WHITE);
				} catch(Exception e) {
					Log.e("ShimmerTextView", "Error while creating the view:", e);
				} finally {
					a.recycle();
				}
			}
		}
		
		matrix = new Matrix();
	}
	
	private void createGradient() {
		// The gradient runs from -width to 0 with the highlight at its middle. CLAMP paints the
		// base color past both ends, so with no offset the view shows only the base color.
		gradient = new LinearGradient(-view.getWidth(), 0, 0, 0, 
				new int[]{baseColor, highlightColor, baseColor}, new float[]{0.0F, 0.5F, 1.0F}, Shader.TileMode.CLAMP);
		paint.setShader(gradient);
	}
	
	public void start() {
		// This runs on every call, so a later start() rebuilds the gradient for the view's current
		// width; the listener fires only on the first.
		createGradient();

		if(!started) {
			started = true;
			if(listener != null) {
				listener.onAnimationStarted(view);
			}
		}
	}
	
	/**
	 * start() must have run before this is called with animating true, because the gradient is
	 * created there.
	 */
	public void applyTranslation() {
		if(!animating) {
			paint.setShader(null);
		} else {
			if(paint.getShader() == null) {
				paint.setShader(gradient);
			}
			// The offset is doubled. For a 200 px wide view, translateX 150 moves the highlight
			// from -100 to 200.
			matrix.setTranslate(2 * translateX, 0);
			gradient.setLocalMatrix(matrix);
		}
	}
}
