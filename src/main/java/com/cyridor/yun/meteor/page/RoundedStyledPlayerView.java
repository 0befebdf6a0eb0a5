/*
 * FrameLayout that wraps an ExoPlayer StyledPlayerView with no controller and shows it with
 * rounded corners. Every constructor runs setupPlayer, which adds the player to fill the frame and
 * prepares the clip path and a CLEAR-mode paint. onSizeChanged rebuilds the rounded rectangle path
 * for the new size. drawChild clips children to that path. dispatchDraw draws the player into an
 * offscreen layer and then erases everything outside the path. Before the first size change the
 * path is empty, so nothing would show.
 */
package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView
        extends FrameLayout {
    /**
     * The only child added here; getPlayerView exposes it so a player can be attached from
     * outside.
     */
    public StyledPlayerView playerView;
    public Path clipPath;
    /**
     * Set to 50 in setupPlayer, and read only in onSizeChanged, so a new value takes effect on the
     * next size change.
     */
    public float cornerRadius;
    public Paint maskPaint;

    public RoundedStyledPlayerView(Context context) {
        super(context);
        this.setupPlayer();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setupPlayer();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.setupPlayer();
    }

    public final void setupPlayer() {
        long startTime = System.currentTimeMillis();
        // ViewGroups skip their own drawing by default; clearing that flag keeps this view's draw
        // pass active.
        this.setWillNotDraw(false);
        // 2 is LAYER_TYPE_HARDWARE. A separate layer lets the CLEAR paint erase this view's pixels
        // instead of the window behind it.
        this.setLayerType(2, null);
        this.playerView = new StyledPlayerView(this.getContext());
        this.playerView.setUseController(false);
        this.addView(this.playerView, new FrameLayout.LayoutParams(-1, -1));
        this.cornerRadius = 50.0f;
        // 1 is ANTI_ALIAS_FLAG, which smooths the curved edges of the mask.
        this.maskPaint = new Paint(1);
        this.maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        this.clipPath = new Path();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public StyledPlayerView getPlayerView() {
        long startTime = System.currentTimeMillis();
        StyledPlayerView styledPlayerView = this.playerView;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
        return styledPlayerView;
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        long startTime = System.currentTimeMillis();
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // Rebuild the rounded clip for the new size
        this.clipPath.reset();
        this.clipPath.addRoundRect(0.0f, 0.0f, width, height, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        long startTime = System.currentTimeMillis();
        // 31 is ALL_SAVE_FLAG. The offscreen layer confines the clearing below to what the player
        // draws in this frame.
        int saveCount = canvas.saveLayer(0.0f, 0.0f, this.getWidth(), this.getHeight(), null, 31);
        // The player is drawn directly, not through drawChild, and super.dispatchDraw is not
        // called, so only playerView is drawn by this pass.
        this.playerView.draw(canvas);
        // -16777216 is opaque black; with CLEAR mode the covered pixels become transparent
        // whatever the colour.
        this.maskPaint.setColor(-16777216);
        // Inverting the fill type makes the path cover everything outside the rounded rectangle.
        // It is toggled back afterwards so drawChild and the next size change still work with the
        // inside shape.
        this.clipPath.toggleInverseFillType();
        canvas.drawPath(this.clipPath, this.maskPaint);
        this.clipPath.toggleInverseFillType();
        canvas.restoreToCount(saveCount);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View view, long drawingTime) {
        long startTime = System.currentTimeMillis();
        int saveCount = canvas.save();
        // Anything drawn through the normal child path is also limited to the rounded shape.
        canvas.clipPath(this.clipPath);
        boolean drawn = super.drawChild(canvas, view, drawingTime);
        canvas.restoreToCount(saveCount);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1722851379499L) {
            System.out.println(elapsed + "ms)");
        }
        return drawn;
    }
}
