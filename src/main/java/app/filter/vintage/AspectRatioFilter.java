/*
 * Draws its input texture as a quad whose vertex y values and orthographic projection are both
 * scaled by the output's height-to-width ratio, with transformMatrix applied on top.
 * onOutputSizeChanged must run before updateVertexBuffer and onDraw, since both read the stored
 * output size or the projection it sets.
 */
package app.filter.vintage;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

import app.render.model.Filter;
import app.utils.ExtensionsKt;

public class AspectRatioFilter extends Filter {

    public float[] orthoMatrix;
    public float[] transformMatrix;

    public int outputWidth;
    public int outputHeight;

    public AspectRatioFilter() {
        super(
                " attribute vec4 aPosition;\n" +
                        " attribute vec4 aTextureCoord;\n" +
                        " \n" +
                        " uniform mat4 transformMatrix;\n" +
                        " uniform mat4 orthographicMatrix;\n" +
                        " \n" +
                        " varying vec2 vTextureCoord;\n" +
                        " \n" +
                        " void main()\n" +
                        " {\n" +
                        "     gl_Position = transformMatrix * vec4(aPosition.x, aPosition.y, aPosition.z, 1.0) * orthographicMatrix;\n" +
                        "     vTextureCoord = aTextureCoord.xy;\n" +
                        " }",
                "" +
                        "precision mediump float;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "uniform lowp sampler2D sTexture;\n" +
                        "void main() {\n" +
                        "gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
                        "}\n");
        orthoMatrix = new float[16];
        // Bounds of -1 to 1 leave x and y unscaled; this holds only until onOutputSizeChanged
        // replaces them.
        Matrix.orthoM(orthoMatrix, 0, -1f, 1f, -1f, 1f, -1f, 1f);
        transformMatrix = new float[16];
        Matrix.setIdentityM(transformMatrix, 0);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
        // Vertical bounds of plus and minus height/width undo the vertex scaling: for 1000x2000
        // the ratio is 2, a vertex y of 1 becomes 2 and this projection maps it back to 1.
        Matrix.orthoM(orthoMatrix, 0, -1f, 1f, (float)-height / width, (float)height * 1.0f / width, -1f, 1f);
    }

    @Override
    public void updateVertexBuffer(int vboId, float[] vertices) {
        // Works on a copy so the caller's array is left as passed; indices 1, 6, 11 and 16 are the
        // second float of four vertices that are five floats apart.
        float[] vert = vertices.clone();
        float aspect = (float)outputHeight / outputWidth;
        vert[1] = vert[1] * aspect;
        vert[6] = vert[6] * aspect;
        vert[11] = vert[11] * aspect;
        vert[16] = vert[16] * aspect;

        FloatBuffer vertBuf = ExtensionsKt.toFloatBuffer(vert);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vboId);
        // The size is given in bytes, four per float; unbinding afterward keeps later buffer calls
        // off this VBO.
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertBuf.capacity() * Float.BYTES, vertBuf, GLES20.GL_STATIC_DRAW);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    @Override
    public void onDraw() {
        GLES20.glUniformMatrix4fv(getUniformLocation("transformMatrix"), 1, false, transformMatrix, 0);
        GLES20.glUniformMatrix4fv(getUniformLocation("orthographicMatrix"), 1, false, orthoMatrix, 0);
    }
}
