/*
 * A single-pass blur for the GL chain. blurRadius stays on the Java side and becomes a per-sample
 * step only at draw time. onOutputSizeChanged supplies the size of one pixel, and onDraw
 * multiplies it by a third of the radius, so the shader's fixed 7x7 loop spreads over the chosen
 * distance. setBlurRadius only stores the value, which reaches the GPU on the next onDraw.
 */
package app.filter.vintage;

import android.opengl.GLES20;

import app.render.model.Filter;

public class BlurFilter extends Filter {

    /**
     * Radius in pixels; 0 leaves the image unchanged.
     */
    private float blurRadius = 0f;

    /**
     * One step in texture coordinates per pixel, set by onOutputSizeChanged.
     */
    private float texelWidth = 0.004f;
    private float texelHeight = 0.004f;

    /**
     * A gaussian blur in one pass: a 7x7 grid of samples spread over the radius, each weighted by
     * exp(-d^2 / 4.5), d being its distance from the centre in grid steps. With radius 6 the
     * samples lie 2 pixels apart and reach 6 pixels out on each axis.
     */
    public BlurFilter() {
        super(DEFAULT_VERTEX_SHADER,
                "" +
                        "precision mediump float;" +
                        "varying highp vec2 vTextureCoord;" +
                        "uniform lowp sampler2D sTexture;" +
                        "uniform highp vec2 sampleStep;" +
                        "void main() {" +
                        "vec4 sum = vec4(0.0);" +
                        "float total = 0.0;" +
                        "for (int x = -3; x <= 3; x++) {" +
                        "for (int y = -3; y <= 3; y++) {" +
                        "float weight = exp(-float(x * x + y * y) / 4.5);" +
                        "sum += texture2D(sTexture, vTextureCoord + vec2(float(x), float(y)) * sampleStep) * weight;" +
                        "total += weight;" +
                        "}" +
                        "}" +
                        "gl_FragColor = sum / total;" +
                        "}");
    }

    public float getBlurRadius() {
        return blurRadius;
    }

    public void setBlurRadius(float blurRadius) {
        this.blurRadius = blurRadius;
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Until this call, the steps assume an output 250 pixels wide and high (0.004). A zero
        // width or height makes them infinite.
        texelWidth = 1f / width;
        texelHeight = 1f / height;
    }

    /**
     * The 3 grid steps on each side of the centre span the radius.
     */
    @Override
    public void onDraw() {
        // With radius 0 the step is 0, so all 49 samples read the centre pixel and the output
        // equals the input. Radius 6 on a 1000-pixel-wide output gives an x step of 0.002, which
        // is two pixels.
        GLES20.glUniform2f(getUniformLocation("sampleStep"), blurRadius / 3f * texelWidth, blurRadius / 3f * texelHeight);
    }
}
