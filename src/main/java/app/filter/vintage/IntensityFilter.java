/*
 * Bitmap-backed filter that, after the base class sets up its draw state, uploads the public
 * intensity value to the shader's intensity uniform on each draw; both constructors use linear
 * filtering and turn off the vertical flip.
 */
package app.filter.vintage;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import app.image.render.LazyBitmap;

public class IntensityFilter extends BitmapFilter {

    public float intensity;

    public IntensityFilter(LazyBitmap bitmap, String name) {
        super(bitmap, name, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        flipY = false;
    }

    public IntensityFilter(Bitmap bitmap, String name) {
        super(bitmap, name, GLES20.GL_LINEAR, GLES20.GL_LINEAR);
        flipY = false;
    }

    @Override
    public void onDraw() {
        super.onDraw();
        GLES20.glUniform1f(getUniformLocation("intensity"), intensity);
    }
}
