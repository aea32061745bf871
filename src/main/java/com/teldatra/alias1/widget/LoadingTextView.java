/*
 * Combines a LoadingView spinner and a caption TextView inside a LinearLayout that it inflates and
 * adds as its only child. The constructor reads the styled attributes (layout style, gravity, text
 * color, text size, margin, text) and applies them through the same setters callers use later.
 * setTextStyle passes the style value straight to LinearLayout.setOrientation and moves the
 * spacing margin between the caption's left and top edges. The margin has to be read before
 * setTextStyle runs, which the constructor's order ensures.
 */
package com.teldatra.alias1.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;

public class LoadingTextView extends FrameLayout {

    /**
     * HORIZONTAL (0) and VERTICAL (1) are passed directly as LinearLayout orientations, so they
     * must keep matching LinearLayout's values.
     */
    public static final int STYLE_HIDDEN = -1;
    public static final int STYLE_HORIZONTAL = 0;
    public static final int STYLE_VERTICAL = 1;

    private LoadingView loadingView;
    private TextView textView;
    private LinearLayout container;
    /**
     * Gap in pixels between spinner and caption, applied as the caption's top margin when vertical
     * or its left margin when horizontal.
     */
    private int margin;

    public LoadingTextView(Context context) {
        this(context, null);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 从属性集合中提取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingTextView, defStyleAttr, R.style.LoadingTextView);
        // The numeric indexes are positions in the R.styleable.LoadingTextView attribute array; if
        // no style is given, the default is vertical.
        int textStyle = typedArray.getInt(5, STYLE_VERTICAL);
        int gravity = typedArray.getInt(1, Gravity.CENTER);
        ColorStateList textColor = typedArray.getColorStateList(2);
        // The default of 15 is raw pixels, and it is applied as COMPLEX_UNIT_PX below, so it does
        // not scale with density.
        float textSize = typedArray.getDimensionPixelOffset(4, 15);
        margin = typedArray.getDimensionPixelOffset(3, 0);
        CharSequence text = typedArray.getText(0);
        typedArray.recycle();

        // 加载布局
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching and then added by hand; the root must be a
        // LinearLayout, because it is cast to one below.
        View root = inflater.inflate(R.layout.loading_text_view, this, false);
        addView(root);

        // 寻找控件
        container = (LinearLayout) root;
        loadingView = (LoadingView) root.findViewById(R.id.loading_view);
        textView = (TextView) root.findViewById(R.id.loading_text);

        // 设置属性
        setTextStyle(textStyle);
        container.setGravity(gravity);
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setText(text);
    }

    /**
     * 设置布局样式
     *
     * @param textStyle STYLE_VERTICAL:垂直排列  STYLE_HORIZONTAL:水平排列  STYLE_HIDDEN:只显示加载图标
     */
    public void setTextStyle(int textStyle) {
        // Hiding the caption leaves the orientation and margins unchanged, so a later visible
        // style reuses or replaces them.
        if (textStyle == STYLE_HIDDEN) {// 隐藏文字
            textView.setVisibility(View.GONE);
        } else {// 显示文字
            // Margins are only rewritten when the orientation actually changes; the LayoutParams
            // object is modified in place.
            if (textStyle != container.getOrientation()) {
                container.setOrientation(textStyle);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) textView.getLayoutParams();
                if (textStyle == STYLE_VERTICAL) {
                    params.leftMargin = 0;
                    params.topMargin = margin;
                } else {
                    params.leftMargin = margin;
                    params.topMargin = 0;
                }
            }
            // Needed because an earlier STYLE_HIDDEN call may have set the caption to GONE.
            textView.setVisibility(View.VISIBLE);
        }
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setText(int resid) {
        textView.setText(resid);
    }

}
