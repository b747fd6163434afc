/*
 * Mixes a second, dust texture over the image. Each pixel's color moves toward white, or toward
 * black when invertDust is set, by the dust texture's alpha times mixturePercent, while the
 * image's own alpha is kept. Both constructors pass the same shader and store the same settings.
 * onDraw uploads these settings after the base class's onDraw, turning the flags into 0 or 1
 * floats.
 */
package app.filter.vintage

import android.graphics.Bitmap
import android.opengl.GLES20
import app.image.render.LazyBitmap

/**
 * These fields are set only in the constructors; no member here changes them afterward.
 */
class DustOverlayFilter : BitmapFilter {

    private var mixturePercent: Float = 1f
    private var flipVertical: Boolean = false
    private var flipHorizontal: Boolean = false
    private var rotation: Int = 0
    private var invertDust: Boolean = false

    /**
     * The shader rotates the dust coordinates first, matching 90, 180 or 270 within 0.1, and then
     * applies the flips. Any other angle leaves the texture unrotated.
     */
    constructor(
        bitmap: LazyBitmap,
        mixturePercent: Float,
        flipVertical: Boolean,
        flipHorizontal: Boolean,
        rotation: Int,
        invertDust: Boolean
    ) : super(
        bitmap,
        """precision mediump float;varying mediump vec2 vTextureCoord;
 
uniform sampler2D sTexture;
uniform sampler2D secondTexture;
 
uniform lowp float mixturePercent;
uniform lowp float dustColor;
uniform lowp float fX; 
uniform lowp float fY; 
uniform lowp float rot; 

vec2 getRotatedUVs(vec2 uv, vec2 flip, float rotate) {
    vec2 newUvs = uv;
	const float err = 0.1;

	if ( abs(rotate - 90.0) < err ) {
        newUvs = vec2(newUvs.y, 1.0 - newUvs.x);
    }
    else if ( abs(rotate - 180.0) < err ) {
        newUvs = vec2(1.0 - newUvs.x, 1.0 - newUvs.y);
    }
    else if ( abs(rotate - 270.0) < err ) {
        newUvs = vec2(1.0 - newUvs.y, newUvs.x);
    }
    
    if (flip.x > err) {
        newUvs = vec2(1.0-newUvs.x, newUvs.y);
    }
    
    if (flip.y > err) {
        newUvs = vec2(newUvs.x, 1.0-newUvs.y);
    }
    
    return newUvs;
} void main()
 {
   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);
   lowp vec4 textureColor2 = texture2D(secondTexture, getRotatedUVs(vTextureCoord, vec2(fX, fY), rot));

   gl_FragColor = vec4(mix(textureColor.rgb, vec3(dustColor, dustColor, dustColor), textureColor2.a * mixturePercent), textureColor.a);
 }""", GLES20.GL_LINEAR, GLES20.GL_LINEAR
    ) {
        this.mixturePercent = mixturePercent
        this.flipVertical = flipVertical
        this.flipHorizontal = flipHorizontal
        this.rotation = rotation
        this.invertDust = invertDust
        flipY = false
    }

    /**
     * Same as the LazyBitmap constructor, but takes a Bitmap directly.
     */
    constructor(
        bitmap: Bitmap,
        mixturePercent: Float,
        flipVertical: Boolean,
        flipHorizontal: Boolean,
        rotation: Int,
        invertDust: Boolean
    ) : super(
        bitmap,
        """precision mediump float;varying mediump vec2 vTextureCoord;
 
uniform sampler2D sTexture;
uniform sampler2D secondTexture;
 
uniform lowp float mixturePercent;
uniform lowp float dustColor;
uniform lowp float fX; 
uniform lowp float fY; 
uniform lowp float rot; 

vec2 getRotatedUVs(vec2 uv, vec2 flip, float rotate) {
    vec2 newUvs = uv;
	const float err = 0.1;

	if ( abs(rotate - 90.0) < err ) {
        newUvs = vec2(newUvs.y, 1.0 - newUvs.x);
    }
    else if ( abs(rotate - 180.0) < err ) {
        newUvs = vec2(1.0 - newUvs.x, 1.0 - newUvs.y);
    }
    else if ( abs(rotate - 270.0) < err ) {
        newUvs = vec2(1.0 - newUvs.y, newUvs.x);
    }
    
    if (flip.x > err) {
        newUvs = vec2(1.0-newUvs.x, newUvs.y);
    }
    
    if (flip.y > err) {
        newUvs = vec2(newUvs.x, 1.0-newUvs.y);
    }
    
    return newUvs;
} void main()
 {
   lowp vec4 textureColor = texture2D(sTexture, vTextureCoord);
   lowp vec4 textureColor2 = texture2D(secondTexture, getRotatedUVs(vTextureCoord, vec2(fX, fY), rot));

   gl_FragColor = vec4(mix(textureColor.rgb, vec3(dustColor, dustColor, dustColor), textureColor2.a * mixturePercent), textureColor.a);
 }""", GLES20.GL_LINEAR, GLES20.GL_LINEAR
    ) {
        this.mixturePercent = mixturePercent
        this.flipVertical = flipVertical
        this.flipHorizontal = flipHorizontal
        this.rotation = rotation
        this.invertDust = invertDust
        flipY = false
    }

    override fun onDraw() {
        super.onDraw()
        GLES20.glUniform1f(getUniformLocation("mixturePercent"), mixturePercent)
        // dustColor is a gray level: 1 draws white dust, and 0 (invertDust) draws black.
        GLES20.glUniform1f(getUniformLocation("dustColor"), if (invertDust) 0f else 1f)
        // An fX of 1 mirrors the dust texture horizontally after any rotation.
        GLES20.glUniform1f(getUniformLocation("fX"), if (flipHorizontal) 1f else 0f)
        // fY is the reverse of flipVertical. With flipVertical false, the shader still mirrors the
        // dust texture vertically; setting flipVertical removes that mirror.
        GLES20.glUniform1f(getUniformLocation("fY"), if (flipVertical) 0f else 1f)
        // Kotlin's % keeps the sign, so 450 becomes 90 and rotates. By contrast, -90 stays -90,
        // matches no case and leaves the dust unrotated.
        GLES20.glUniform1f(getUniformLocation("rot"), (rotation % 360).toFloat())
    }
}
