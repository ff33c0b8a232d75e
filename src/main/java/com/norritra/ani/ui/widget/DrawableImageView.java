package com.norritra.ani.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose icon is picked by its number in the app's image table. The table's art is not part of this
 * build, so each number shows a plain placeholder: one solid rounded shape in a colour of its own.
 */
public class DrawableImageView extends AppCompatImageView {

    private static final int[] COLORS = {
            0xFF5C6BC0, 0xFF26A69A, 0xFFEF5350, 0xFFFFA726, 0xFF8D6E63,
            0xFF42A5F5, 0xFF66BB6A, 0xFFAB47BC, 0xFFEC407A, 0xFF78909C
    };

    public DrawableImageView(Context context) {
        super(context);
    }

    public DrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMyImageDrawable(int index) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        shape.setColor(COLORS[Math.abs(index) % COLORS.length]);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        shape.setSize(size, size);
        setImageDrawable(shape);
    }
}
