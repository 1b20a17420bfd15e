// Stand-in for SuperTextView (com.coorchice.library), not served by Maven Central: called members only.
package com.coorchice.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background is a shape drawn from a solid fill, a stroke and an optional
 * top-to-bottom gradient (the shader colours, which take the place of the solid fill once set).
 * The layout's own background stays until one of these setters is called.
 */
public class SuperTextView extends TextView {

    private int solid = Color.TRANSPARENT;
    private int strokeColor = Color.BLACK;
    private float strokeWidth;
    private boolean shaderSet;
    private int shaderStartColor;
    private int shaderEndColor;

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SuperTextView setSolid(int color) {
        solid = color;
        updateShape();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        strokeColor = color;
        updateShape();
        return this;
    }

    /** Stroke width in pixels; 0 hides the stroke. */
    public SuperTextView setStrokeWidth(float width) {
        strokeWidth = width;
        updateShape();
        return this;
    }

    public SuperTextView setShaderStartColor(int color) {
        shaderStartColor = color;
        shaderSet = true;
        updateShape();
        return this;
    }

    public SuperTextView setShaderEndColor(int color) {
        shaderEndColor = color;
        shaderSet = true;
        updateShape();
        return this;
    }

    private void updateShape() {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        if (shaderSet) {
            shape.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            shape.setColors(new int[]{shaderStartColor, shaderEndColor});
        } else {
            shape.setColor(solid);
        }
        shape.setStroke(Math.round(strokeWidth), strokeColor);
        setBackground(shape);
    }
}
