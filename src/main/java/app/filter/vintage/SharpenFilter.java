/*
 * Sharpens an image in one pass by comparing each pixel's gray level with its eight neighbors one
 * texel away. The vertex shader builds the neighbor coordinates from the two texel-size uniforms,
 * and the fragment shader scales the pixel's color by how much brighter it is than its
 * surroundings. onOutputSizeChanged sets the texel size to one output pixel, and onDraw uploads
 * the three uniforms before each draw.
 */
package app.filter.vintage;

import android.opengl.GLES20;

import app.render.model.Filter;

public class SharpenFilter extends Filter {

    /**
     * The defaults step 0.004 of the texture, which is one pixel of a 250-pixel-wide image, until
     * onOutputSizeChanged sets the real sizes.
     */
    public float texelWidth = 0.004f;
    public float texelHeight = 0.004f;
    /**
     * Scales the edge term in the fragment shader; 0 leaves RGB unchanged, while alpha is always
     * written as 1.
     */
    public float sharpness = 1f;

    public SharpenFilter() {
        // Top neighbors add heightStep and bottom ones subtract it, and the corners combine both
        // steps, giving a full 3x3 ring. The fragment shader multiplies the color by 1 + sharpness
        // × (8 × its gray − the eight neighbor grays). In a flat area that sum is 0 and the color
        // stays. A pixel of gray 0.6 among neighbors of 0.5 with sharpness 1 gives 4.8 − 4.0 =
        // 0.8, so its color is scaled by 1.8.
        super(
                "" +
                        "attribute vec4 aPosition;" +
                        "attribute vec4 aTextureCoord;" +
                        "uniform float imageWidthFactor;" +
                        "uniform float imageHeightFactor;" +
                        "uniform float sharpness;" +
                        "varying highp vec2 textureCoordinate;" +
                        "varying highp vec2 leftTextureCoordinate;" +
                        "varying highp vec2 rightTextureCoordinate;" +
                        "varying highp vec2 topTextureCoordinate;" +
                        "varying highp vec2 bottomTextureCoordinate;" +
                        "varying highp vec2 leftTopCoord;" +
                        "varying highp vec2 rightTopCoord;" +
                        "varying highp vec2 leftBottomCoord;" +
                        "varying highp vec2 rightBottomCoord;" +
                        "varying float centerMultiplier;" +
                        "varying float edgeMultiplier;" +
                        "" +
                        "void main() {" +
                        "gl_Position = aPosition;" +
                        "mediump vec2 widthStep = vec2(imageWidthFactor, 0.0);" +
                        "mediump vec2 heightStep = vec2(0.0, imageHeightFactor);" +
                        "" +
                        "textureCoordinate       = aTextureCoord.xy;" +
                        "leftTextureCoordinate   = textureCoordinate - widthStep;" +
                        "rightTextureCoordinate  = textureCoordinate + widthStep;" +
                        "topTextureCoordinate    = textureCoordinate + heightStep;" +
                        "bottomTextureCoordinate = textureCoordinate - heightStep;" +
                        "" +
                        "leftTopCoord   = textureCoordinate - widthStep + heightStep;" +
                        "rightTopCoord  = textureCoordinate + widthStep + heightStep;" +
                        "leftBottomCoord    = textureCoordinate - widthStep - heightStep;" +
                        "rightBottomCoord = textureCoordinate + widthStep - heightStep;" +
                        "" +
                        "centerMultiplier = 1.0 + 4.0 * sharpness;" +
                        "edgeMultiplier = sharpness;" +
                        "}",
                "" +
                        "precision highp float;" +
                        "uniform lowp sampler2D sTexture;" +
                        "varying highp vec2 textureCoordinate;" +
                        "varying highp vec2 leftTextureCoordinate;" +
                        "varying highp vec2 rightTextureCoordinate;" +
                        "varying highp vec2 topTextureCoordinate;" +
                        "varying highp vec2 bottomTextureCoordinate;" +
                        "varying highp vec2 leftTopCoord;" +
                        "varying highp vec2 rightTopCoord;" +
                        "varying highp vec2 leftBottomCoord;" +
                        "varying highp vec2 rightBottomCoord;" +
                        "varying float centerMultiplier;" +
                        "varying float edgeMultiplier;" +
                        "" +
                        "float gray(vec4 n) { return (n.r + n.g + n.b) / 3.0; }" +
                        "void main() {" +
                        "mediump vec3 textureColor       = texture2D(sTexture, textureCoordinate).rgb;" +
                        "mediump float left   = gray(texture2D(sTexture, leftTextureCoordinate));" +
                        "mediump float right  = gray(texture2D(sTexture, rightTextureCoordinate));" +
                        "mediump float top    = gray(texture2D(sTexture, topTextureCoordinate));" +
                        "mediump float bottom = gray(texture2D(sTexture, bottomTextureCoordinate));" +
                        "mediump float leftTop   = gray(texture2D(sTexture, leftTopCoord));" +
                        "mediump float rightTop  = gray(texture2D(sTexture, rightTopCoord));" +
                        "mediump float leftBottom    = gray(texture2D(sTexture, leftBottomCoord));" +
                        "mediump float rightBottom = gray(texture2D(sTexture, rightBottomCoord));" +
                        "vec3 color = textureColor + textureColor * edgeMultiplier * (8.0 * gray(vec4(textureColor, 1.0)) - left - right - top - bottom - leftTop - rightTop - leftBottom - rightBottom);" +
                        "gl_FragColor = vec4(color, 1.0);" +
                        "}");
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // One texel is the reciprocal of the size: a 1080-pixel width gives about 0.000926, so
        // each neighbor is the adjacent pixel.
        texelWidth = 1f / width;
        texelHeight = 1f / height;
    }

    @Override
    public void onDraw() {
        // Uniforms are looked up by name on each draw, so these strings must match the vertex
        // shader's declarations.
        GLES20.glUniform1f(getUniformLocation("imageWidthFactor"), texelWidth);
        GLES20.glUniform1f(getUniformLocation("imageHeightFactor"), texelHeight);
        GLES20.glUniform1f(getUniformLocation("sharpness"), sharpness);
    }
}
