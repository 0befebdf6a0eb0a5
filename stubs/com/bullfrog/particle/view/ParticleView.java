// Stand-in for the Particle library's com.bullfrog.particle.view.ParticleView (library not served by Maven Central):
// a view that draws particleNum particles around (anchorX, anchorY), each of a shape of shapeList (circles: the one shape the app uses), of a radius from
// radiusRange (or the middle of it), in the colors of colorMap, placed by the animation's path generator as its
// animator runs. configureAndStart() starts the animation, start() shows the view and runs it again.
package com.bullfrog.particle.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;
import com.bullfrog.particle.path.IPathGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import kotlin.ranges.IntRange;

public class ParticleView extends View {
    private ParticleAnimation anim;
    private final List<Shape> shapeList = new ArrayList<>();
    private int anchorX;
    private int anchorY;
    private boolean randomRadius;
    private IntRange radiusRange = new IntRange(2, 6);
    private List<Integer> colorMap;
    private int particleNum = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] coord = new float[2];
    private final Random random = new Random();
    private Animator running;
    private IPathGenerator generator;
    private int[] radii = new int[0];
    private float progress;

    public ParticleView(Context context) {
        super(context);
    }

    public ParticleAnimation getAnim() {
        return anim;
    }

    public void setAnim(ParticleAnimation anim) {
        this.anim = anim;
    }

    public List<Shape> getShapeList() {
        return shapeList;
    }

    public int getAnchorX() {
        return anchorX;
    }

    public void setAnchorX(int anchorX) {
        this.anchorX = anchorX;
    }

    public int getAnchorY() {
        return anchorY;
    }

    public void setAnchorY(int anchorY) {
        this.anchorY = anchorY;
    }

    public boolean getRandomRadius() {
        return randomRadius;
    }

    public void setRandomRadius(boolean randomRadius) {
        this.randomRadius = randomRadius;
    }

    public IntRange getRadiusRange() {
        return radiusRange;
    }

    public void setRadiusRange(IntRange radiusRange) {
        this.radiusRange = radiusRange;
    }

    public List<Integer> getColorMap() {
        return colorMap;
    }

    public void setColorMap(List<Integer> colorMap) {
        this.colorMap = colorMap;
    }

    public int getParticleNum() {
        return particleNum;
    }

    public void setParticleNum(int particleNum) {
        this.particleNum = particleNum;
    }

    /** Starts the animation. */
    public void configureAndStart() {
        if (anim == null) {
            return;
        }
        if (running != null) {
            running.cancel();
        }
        generator = anim.createPathGenerator();
        radii = new int[Math.max(0, particleNum)];
        int low = radiusRange.getFirst();
        int high = Math.max(low, radiusRange.getLast());
        for (int i = 0; i < radii.length; i++) {
            radii[i] = randomRadius ? low + random.nextInt(high - low + 1) : (low + high) / 2;
        }
        progress = 0f;
        running = anim.createAnimator();
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).addUpdateListener(a -> {
                progress = a.getAnimatedFraction();
                invalidate();
            });
        }
        running.start();
    }

    /** Shows the view again and reruns the animation. */
    public void start() {
        setVisibility(VISIBLE);
        configureAndStart();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (generator == null) {
            return;
        }
        for (int i = 0; i < radii.length; i++) {
            coord[0] = 0f;
            coord[1] = 0f;
            generator.getCurrentCoord(i, progress, coord);
            float x = anchorX + coord[0];
            float y = anchorY + coord[1];
            float r = radii[i];
            paint.setColor(colorMap == null || colorMap.isEmpty() ? Color.WHITE : colorMap.get(i % colorMap.size()));
            canvas.drawCircle(x, y, r, paint);
        }
    }
}
