/*
 * Draws a looping loading animation of four bitmaps that spread out from the centre and then jump
 * a quarter turn. It is timed by the wall clock rather than an animator: onDraw computes progress
 * from startTime and then calls invalidate, so it redraws continuously. onMeasure enforces a
 * minimum size of radius plus one frame width and stores the centre point that onDraw rotates
 * around. Becoming visible resets startTime so the cycle starts again from the beginning.
 */
package com.teldatra.alias1.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.teldatra.alias1.R;
import com.teldatra.alias1.util.DensityUtil;

public class LoadingView extends View {

    private Bitmap[] frames;// 加载动画图片
    private Paint paint;

    /**
     * One full cycle of four quarter turns, so each quarter lasts 600 ms.
     */
    private long duration = 2400;// 动画播放时长
    /**
     * Taken from the width of frame 0 only, and used as both the x and y offset when drawing every
     * frame.
     */
    private int halfFrameSize;// 单个子图片的一半的大小
    private int radius;// 动画轨迹半径
    private long startTime;// 动画开始时间片
    private int centerX, centerY;// 中心点

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 动画帧图片
        frames = new Bitmap[4];
        frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_1);
        frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_2);
        frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_3);
        frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_loading_4);
        // Frames are decoded once here and kept for the view's lifetime.
        halfFrameSize=frames[0].getWidth()/2;

        // 动画画笔
        paint=new Paint();
        paint.setAntiAlias(true);

        // 动画轨迹
        radius= DensityUtil.dpToPx(15.0F);

        // 最小尺寸
        int minSize = radius + halfFrameSize * 2;
        // Also enforced in onMeasure, which computes the same sum again.
        setMinimumHeight(minSize);
        setMinimumWidth(minSize);

        startTime=System.currentTimeMillis();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int minSize=radius+halfFrameSize*2;

        // 确定尺寸
        switch (widthMode) {
            case MeasureSpec.EXACTLY:// 固定尺寸或match_parent
                // An exact size smaller than the minimum is enlarged; for example, minSize 100
                // with an exact 80 measures as 100.
                widthSize = Math.max(widthSize, minSize);
                break;
            case MeasureSpec.AT_MOST:// wrap_content
            case MeasureSpec.UNSPECIFIED:// 不限制
                // wrap_content and unconstrained both ignore the offered size and use exactly the
                // minimum.
                widthSize = minSize;
                break;
        }
        switch (heightMode) {
            case MeasureSpec.EXACTLY:// 固定尺寸或match_parent
                heightSize = Math.max(heightSize, minSize);
                break;
            case MeasureSpec.AT_MOST:// wrap_content
            case MeasureSpec.UNSPECIFIED:// 不限制
                heightSize = minSize;
                break;
        }
        //设置尺寸
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, widthMode),
                MeasureSpec.makeMeasureSpec(heightSize, heightMode));

        // 保存中心点
        centerX = getMeasuredWidth() / 2;
        // The centre is taken from the measured size, so onDraw depends on a measure pass having
        // run first.
        centerY = getMeasuredHeight() / 2;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The animation only restarts on becoming visible; hiding it does not pause the clock
        // value.
        if(visibility==View.VISIBLE){
            startTime=System.currentTimeMillis();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress runs from 0 to 4 per cycle: for an elapsed time of 900 ms, (900 % 2400 * 4) /
        // 2400 = 1.5, so the canvas turns 90 degrees and each image sits halfway out along the
        // radius.
        canvas.save();

        // 动画进度，0~4
        float progress = (float) ((System.currentTimeMillis() - startTime) % duration * 4) / duration;
        // 画布旋转角度
        float canvasRotate = (int) progress * 90;

        // 画布整体旋转
        canvas.rotate(canvasRotate, centerX, centerY);

        // 子图片旋转半径
        float shapeRadius = (progress - (int) progress) * radius;
        // 子图片中心坐标
        float shapeX = centerX + shapeRadius - radius / 2;
        // radius / 2 uses integer division; with radius 45 px it is 22, so at fraction 0.5 shapeX
        // = centerX + 22.5 − 22 and shapeY = centerY − 22.
        float shapeY = centerY - radius / 2;

        // Each pass turns the canvas back by canvasRotate plus the quarter turns added so far, so
        // every bitmap is drawn upright and only its position orbits the centre.
        for (int index = 0; index < 4; index++) {
            canvas.save();

            // 画布还原旋转
            canvas.rotate(-canvasRotate - index * 90, shapeX, shapeY);

            // 画子图片
            canvas.drawBitmap(frames[index], shapeX - halfFrameSize, shapeY - halfFrameSize, paint);

            // This restores only the counter-rotation; the 90-degree step that follows is still
            // inside the outer save and adds up across passes.
            canvas.restore();

            // 画布进行90度旋转，用于画下一个图片
            canvas.rotate(90, centerX, centerY);
        }

        // This matches the save at the start and removes all the rotations; the invalidate after
        // it schedules the next frame without end.
        canvas.restore();

        // 通知UI更新
        invalidate();
    }
}
