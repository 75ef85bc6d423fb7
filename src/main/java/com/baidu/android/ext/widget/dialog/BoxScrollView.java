package com.baidu.android.ext.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import lib.core.base.ui.res.Dimens;

/**
 * ScrollView that shrinks to its content and never exceeds the space left on screen for the dialog
 * body.
 */
public class BoxScrollView extends ScrollView {
    private int maxHeight;

    public BoxScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.maxHeight = -1;
    }

    /**
     * Screen height minus the dialog margins, title and button bar.
     */
    private int computeMaxHeight() {
        // The display metrics follow the orientation, so the height is the vertical room in both.
        // For example, 1920 px minus two 48 px margins, a 120 px title and a 144 px button bar
        // gives 1560 px.
        return ((getContext().getResources().getDisplayMetrics().heightPixels - (getContext().getResources().getDimensionPixelSize(Dimens.dialog_margin) * 2)) - getContext().getResources().getDimensionPixelSize(Dimens.dialog_title_height)) - getContext().getResources().getDimensionPixelSize(Dimens.dialog_btn_height);
    }

    @Override // android.view.View
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass measures first. The final size is then set explicitly below and replaces
        // that result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        // maxHeight is -1 from the constructor and nothing shown changes it, so this cap applies
        // only if a positive value is set.
        if (this.maxHeight > 0) {
            heightSize = Math.min(heightSize, this.maxHeight);
        }
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // This assumes exactly one child, as ScrollView requires. An empty view throws here.
        int measuredHeight = getChildAt(0).getMeasuredHeight();
        int measuredWidth = getChildAt(0).getMeasuredWidth();
        // A zero-sized child leaves the spec size unchanged instead of collapsing the view to
        // zero.
        if (measuredHeight > 0) {
            heightSize = Math.min(measuredHeight, heightSize);
        }
        if (measuredWidth > 0) {
            widthSize = Math.min(measuredWidth, widthSize);
        }
        int computeMaxHeight = computeMaxHeight();
        // The screen-derived cap is applied last, so it wins over the spec and the child size.
        if (computeMaxHeight < heightSize) {
            heightSize = computeMaxHeight;
        }
        setMeasuredDimension(widthSize, heightSize);
    }
}
