/*
 * A film-edge overlay built on BitmapFilter, with the notch image as the second texture. The
 * setters only store values. onDraw reads the frame size and the image size, works out the notch
 * width across the edge, and uploads everything as uniforms on every draw, together with a jitter
 * shift. The shader swaps the axes for Notch2, measures the far half from its own edge, splits
 * each edge into count cells and colours the frame wherever the scaled notch alpha is high.
 */
package app.filter.vintage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.image.render.LazyBitmap;
import app.render.model.NoiseGenerator;

/**
 * Draws a row of notches, like the sprocket holes of film, along two opposite edges of the frame.
 * The notch image is repeated count times along each edge; its x axis lies across the edge and its
 * y axis along it, and it keeps its aspect. Where the image is opaque the frame takes the colour
 * amount.
 */
public class NotchFilter extends BitmapFilter {

    /**
     * Notch1 puts the notches on the left and right edges, Notch2 on the top and bottom edges.
     */
    public enum NotchType {
        Notch1,
        Notch2
    }

    /**
     * Fixed at construction. It also divides the edge length in onDraw, so it sets the notch size
     * as well as the number of notches.
     */
    private final int count;
    /**
     * Checked in onDraw; false uploads a shift of 0 whatever the frame type.
     */
    private final boolean jitter;
    /**
     * Supplies the jitter shift through valueAt(0).
     */
    private final NoiseGenerator jitterNoise = new NoiseGenerator(1);

    /**
     * The notch colour, red, green and blue in 0..1.
     */
    private float[] amount = {1f, 1f, 1f};
    /**
     * When true the notches on the far edge are mirrored along it.
     */
    private boolean flipped = false;
    /**
     * Read in onDraw as the horizontal flag, where every value other than Notch2 acts as Notch1.
     */
    private NotchType notchMode = NotchType.Notch1;
    /**
     * Distance of the notch centres from their edge, as a fraction of the frame across it; a
     * negative offset puts the centres outside the frame, so only their inner part shows.
     */
    private float offset = 0.1f;
    /**
     * The image's alpha from minSize to maxSize is stretched to 0..1: a higher minSize trims the
     * faint rim of the notch, a lower maxSize makes more of it opaque.
     */
    private float minSize = 0f;
    private float maxSize = 1f;
    /**
     * Share of its cell along the edge that a notch fills.
     */
    private float scaleY = 1f;
    /**
     * Position of the notch centre in its cell along the edge, 0.5 for the middle.
     */
    private float v = 0.5f;

    /**
     * @param count  notches along each edge
     * @param jitter for a video, the rows shake a little along their edges on every frame, as
     *               film does in the gate; a photo keeps them still
     */
    public NotchFilter(Bitmap notch, int count, boolean jitter) {
        super(notch, NOTCH_SHADER, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        this.count = count;
        this.jitter = jitter;
    }

    public NotchFilter(LazyBitmap notch, int count, boolean jitter) {
        super(notch, NOTCH_SHADER, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        this.count = count;
        this.jitter = jitter;
    }

    /**
     * The array itself is kept, not a copy, and its first three entries are read on every draw.
     */
    public void setAmount(float[] amount) {
        this.amount = amount;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public void setNotchMode(NotchType notchMode) {
        this.notchMode = notchMode;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public void setMinSize(float minSize) {
        this.minSize = minSize;
    }

    public void setMaxSize(float maxSize) {
        this.maxSize = maxSize;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setV(float v) {
        this.v = v;
    }

    /**
     * The base class handles the type first, and then the jitter noise is told whether the frame
     * is a photo.
     */
    @Override
    public void onTypeChanged(GlFilterType type) {
        super.onTypeChanged(type);
        jitterNoise.setValuesReady(type == GlFilterType.Photo);
    }

    @Override
    public void onDraw() {
        super.onDraw();
        // Notch2 runs the rows along the top and bottom, so the edge length is the frame width;
        // Notch1 uses the height.
        boolean horizontal = notchMode == NotchType.Notch2;
        int along = horizontal ? getFrameWidth() : getFrameHeight();
        int across = horizontal ? getFrameHeight() : getFrameWidth();
        int[] imageSize = getTextureSize();
        // One notch spans scaleY of its cell, and its width across the edge follows the image's
        // aspect. 9 notches with scaleY 0.8 on a 1920-pixel edge are 170 pixels long; a 1:2 image
        // makes them 85 pixels wide, 0.079 of a 1080-pixel frame.
        float notchWidth = 0f;
        // With no frame size or image height yet, notchWidth stays 0. The shader then divides by
        // 0.0001, so each notch shrinks to a sliver about that wide.
        if (across > 0 && imageSize[1] > 0) {
            notchWidth = (float) along / count * scaleY * imageSize[0] / imageSize[1] / across;
        }
        GLES20.glUniform3f(getHandle("amount"), amount[0], amount[1], amount[2]);
        GLES20.glUniform1f(getHandle("flipped"), flipped ? 1f : 0f);
        GLES20.glUniform1f(getHandle("horizontal"), horizontal ? 1f : 0f);
        // Sent as a float because the shader multiplies a texture coordinate by it.
        GLES20.glUniform1f(getHandle("count"), count);
        GLES20.glUniform1f(getHandle("offset"), offset);
        GLES20.glUniform1f(getHandle("notchWidth"), notchWidth);
        GLES20.glUniform1f(getHandle("minSize"), minSize);
        GLES20.glUniform1f(getHandle("maxSize"), maxSize);
        GLES20.glUniform1f(getHandle("scaleY"), scaleY);
        // The shader calls this value center. A notch covers center ± scaleY/2 of its cell, and t
        // runs from 0 to 1 across that span.
        GLES20.glUniform1f(getHandle("center"), v);
        // Up to a twentieth of a cell either way; noise 0.5 gives 0.
        GLES20.glUniform1f(getHandle("shift"), jitter ? (jitterNoise.valueAt(0) - 0.5f) * 0.1f : 0f);
    }

    /**
     * Pixels past x 0.5 are measured from the far edge, so both rows use the same math for the
     * near edge. u runs from 0 to 1 across a notch centred on offset: with offset 0.1 and width
     * 0.079, it covers 0.0605..0.1395. Outside the notch alpha is 0. mask 0 keeps the frame
     * colour, mask 1 replaces it with amount, and the frame's alpha is always kept.
     */
    private static final String NOTCH_SHADER = "" +
            "precision highp float;\n" +
            "varying highp vec2 vTextureCoord;\n" +
            "uniform lowp sampler2D sTexture;\n" +
            "uniform lowp sampler2D secondTexture;\n" +
            "uniform lowp vec3 amount;\n" +
            "uniform float flipped;\n" +
            "uniform float horizontal;\n" +
            "uniform float count;\n" +
            "uniform float offset;\n" +
            "uniform float notchWidth;\n" +
            "uniform float minSize;\n" +
            "uniform float maxSize;\n" +
            "uniform float scaleY;\n" +
            "uniform float center;\n" +
            "uniform float shift;\n" +
            "void main() {\n" +
            "   lowp vec4 color = texture2D(sTexture, vTextureCoord);\n" +
            // x across the notched edges, y along them
            "   vec2 uv = mix(vTextureCoord, vTextureCoord.yx, horizontal);\n" +
            "   float farSide = step(0.5, uv.x);\n" +
            "   float across = mix(uv.x, 1.0 - uv.x, farSide);\n" +
            "   float cell = fract(uv.y * count + shift);\n" +
            "   float t = (cell - center) / scaleY + 0.5;\n" +
            "   t = mix(t, 1.0 - t, farSide * flipped);\n" +
            "   float u = (across - offset) / max(notchWidth, 0.0001) + 0.5;\n" +
            "   float inside = step(0.0, u) * step(u, 1.0) * step(0.0, t) * step(t, 1.0);\n" +
            "   float alpha = texture2D(secondTexture, vec2(u, t)).a * inside;\n" +
            "   float mask = smoothstep(minSize, maxSize, alpha);\n" +
            "   gl_FragColor = vec4(mix(color.rgb, amount, mask), color.a);\n" +
            "}\n";
}
