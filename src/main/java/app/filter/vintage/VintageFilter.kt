/*
 * Draws an old-film look over the input texture: the shader adds speckles, horizontal dirt lines
 * and grain taken from a second noise image. onSizeChanged stores the output size. Each onDraw,
 * after super.onDraw(), uploads a scale that fits the noise to that size, fresh random offsets, a
 * slowly varying seed and the opacity. The seed sits in the companion object, so every instance
 * reads and rewrites the same value.
 */
package app.filter.vintage

import android.graphics.Bitmap
import android.opengl.GLES20
import app.image.render.LazyBitmap
import app.render.model.Size
import app.utils.StringHelper
import java.nio.FloatBuffer
import java.util.Random

class VintageFilter : BitmapFilter {

    companion object {
        /**
         * A negative value means unset; the first onDraw of any instance fills it in.
         */
        var noiseSeed = -1f
    }

    /**
     * Sent to the shader as the effect amount; at 0 both dirt alpha and grain are zero, so the
     * output equals the input colour.
     */
    var opacity: Float = 0f

    private val random = Random()

    /**
     * Used until onSizeChanged reports the real size.
     */
    private var frameSize = Size(1280, 720)

    /**
     * Both constructors pass the same shader and two GL_NEAREST values to the superclass and set
     * flipY false; they differ only in taking a Bitmap or a LazyBitmap.
     */
    constructor(noiseTexture: Bitmap) : super(
        noiseTexture,
        fragmentShaderCode,
        GLES20.GL_NEAREST,
        GLES20.GL_NEAREST
    ) {
        flipY = false
    }

    constructor(noiseTexture: LazyBitmap) : super(
        noiseTexture,
        fragmentShaderCode,
        GLES20.GL_NEAREST,
        GLES20.GL_NEAREST
    ) {
        flipY = false
    }

    override fun onSizeChanged(width: Int, height: Int) {
        this.frameSize = Size(width, height)
    }

    override fun onDraw() {
        super.onDraw()

        val screenCoordsScale: FloatArray
        val frameSize = frameSize
        val w = frameSize.width
        val h = frameSize.height

        // A zero or negative size would divide by zero; the 1, 1 fallback makes rand() stretch the
        // noise once over the frame.
        if (w < 1 || h < 1) {
            screenCoordsScale = floatArrayOf(1f, 1f)
        } else {
            // For example, a 256x256 texture on 1280x720 gives 0.2 and 0.356, so rand() repeats
            // the noise every 0.2 of the width, one texel per frame pixel.
            val noiseSize = textureSize
            screenCoordsScale = floatArrayOf(
                noiseSize[0].toFloat() / w,
                noiseSize[1].toFloat() / h
            )
        }
        GLES20.glUniform2fv(
            getUniformLocation("coordsScale"),
            1,
            FloatBuffer.wrap(screenCoordsScale)
        )

        // The shared seed starts between 0.5 and 0.75
        if (noiseSeed < 0f)
            noiseSeed = (random.nextDouble() * 0.25 + 0.5).toFloat()

        // Recomputed each draw from its previous value with 0.0001f as the other bound.
        noiseSeed = StringHelper.randomInRange(random, 0.0001f, noiseSeed)

        // For example, 0.6 becomes 0.006; the integer part subtracted below is 0 here, so
        // continuesSeed is 0.006.
        val scaledSeed = 0.01f * noiseSeed

        // New values in [0, 1) on every draw; the shader adds them to texture coordinates, so
        // speckles, lines and grain move each frame.
        val ufmSeedX = random.nextDouble().toFloat()
        val uFmSeedY = random.nextDouble().toFloat()

        GLES20.glUniform2fv(
            getUniformLocation("seed"),
            1,
            FloatBuffer.wrap(floatArrayOf(ufmSeedX, uFmSeedY))
        )
        GLES20.glUniform1f(
            getUniformLocation("continuesSeed"),
            (scaledSeed - scaledSeed.toInt().toFloat())
        )
        GLES20.glUniform1f(getUniformLocation("opacity"), opacity)
    }

}

/**
 * Speckles come from the noise texture's g channel and count only near 0 or 1. They are masked by
 * its r channel and by value noise keyed to continuesSeed. Lines average five rand() samples that
 * depend only on the row, so they run horizontally. The dirt is combined with an overlay-style
 * blend. Grain shifts the colour by at most 0.05 times opacity either way. Dirt alpha then picks
 * between the grainy and overlay colours, and output alpha is fixed at 1.
 */
const val fragmentShaderCode =
    "precision highp float;" +
            "varying mediump vec2 vTextureCoord;\n" +
            " \n" +
            " uniform sampler2D sTexture;\n" +
            " uniform sampler2D secondTexture; // noise texture\n" +
            " \n" +
            " uniform lowp float opacity;\n" +
            " uniform mediump vec2 coordsScale;\n" +
            " uniform highp vec2 seed;\n" +
            " uniform highp float continuesSeed; \n" +
            " \n" +
            // Random value read from the noise texture
            "float rand(vec2 uv, vec2 rnd) {\n" +
            "return texture2D(secondTexture, mod(uv + rnd, coordsScale) / coordsScale).r; \n" +
            "} \n" +
            // Hash-based noise
            "float hash( vec2 p, float rnd ) {\n" +
            "    float h = dot(p,vec2(127.1,311.7));\n" +
            "    return fract(sin(h)*43758.5453123*rnd);\n" +
            "}\n" +
            "\n" +
            "float noise( vec2 p, float rnd ) {\n" +
            "    vec2 i = floor( p );\n" +
            "    vec2 f = fract( p );\n" +
            "    vec2 u = f*f*(3.0-2.0*f);\n" +
            "    return -1.0+2.0*mix( mix( hash( i + vec2(0.0,0.0), rnd ),\n" +
            "                             hash( i + vec2(1.0,0.0), rnd ), u.x),\n" +
            "                        mix( hash( i + vec2(0.0,1.0), rnd ),\n" +
            "                            hash( i + vec2(1.0,1.0), rnd ), u.x), u.y);\n" +
            "}\n" +
            "vec2 iqnoise( vec2 rndSeed )\n" +
            "{\n" +
            "    return texture2D(secondTexture, fract(vTextureCoord + rndSeed)).gb;\n" +
            "}\n" +
            "vec3 vintage(vec3 color, vec2 uv, float amount) {" +
            // Speckles from the noise texture.
            "    float speckle = iqnoise(seed).g;\n" +
            "    const float blackSpeckleCutoff = 0.1;\n" +
            "    const float whiteSpeckleCutoff = 0.9;\n" +
            "    float speckleAlpha = (1.0 - smoothstep(0.0, blackSpeckleCutoff, speckle) + smoothstep(whiteSpeckleCutoff, 1.0, speckle)) * amount;\n" +
            // Apply speckle noise mask.
            "    float speckleMask = iqnoise(seed).r;\n" +
            "    const float speckleMaskCutoff = 0.9;\n" +
            "    speckleMask = smoothstep(speckleMaskCutoff, 1.0, speckleMask);\n" +
            // Apply a noise mask driven by the continuous seed.
            "    const float noiseMaskSize = 0.196;\n" +
            "    const float noiseMaskCutoff = 0.36;\n" +
            "    float noiseMask = noise(uv / noiseMaskSize, continuesSeed);\n" +
            "    noiseMask = smoothstep(noiseMaskCutoff, 1.0, noiseMask);\n" +
            "    speckleAlpha *= speckleMask * noiseMask;\n" +
            // Dirt lines averaged from several noise samples along the row.
            "    vec3 luminanceFactor = vec3(0.33, 0.5, 0.16);\n" +
            "    vec3 lines = vec3(0.0);\n" +
            "    const int randIterations = 5;\n" +
            "    for(int i = 0; i < randIterations; ++i) { \n" +
            "      lines += vec3(rand(vec2(float(i) * (1./float(randIterations)), uv.y), seed));\n" +
            "    }\n" +
            "    lines /= float(randIterations);\n" +
            "    const vec3 blackLinesCutoff = vec3(0.1);\n" +
            "    const vec3 whiteLinesCutoff = vec3(0.9);\n" +
            "    float linesAlpha = dot(1.0 - smoothstep(vec3(0.0), blackLinesCutoff, lines) \n" +
            "                           + smoothstep(whiteLinesCutoff, vec3(1.0), lines), luminanceFactor);\n" +
            "    linesAlpha *= amount * 0.5;\n" +

            "    vec4 dirtColor = vec4(mix(lines, vec3(speckle), speckleAlpha), \n" +
            "                          min(speckleAlpha + linesAlpha, 1.0));\n" +
            "    float luminance = dot(luminanceFactor, dirtColor.rgb);\n" +
            "    float overlay = step(0.5, luminance);\n" +
            // Simulate Photoshop's Overlay blending mode.
            "    vec3 dark = dirtColor.rgb * color.rgb;\n" +
            "    vec3 light = vec3(1.0) - (vec3(1.0) - color.rgb) * (vec3(1.0) - dirtColor.rgb);\n" +
            "    vec3 overlayColor = mix(dark, light, overlay);\n" +

            "    // Add some extra grain noise.\n" +
            "    vec3 grain = vec3(rand(uv, seed));\n" +
            "    const float grainLimiter = 0.1; // Limits the amount of grain noise.\n" +
            "    vec3 grainyColor = clamp(color.rgb + (grain - vec3(0.5)) * vec3(grainLimiter * amount), vec3(0.0), vec3(1.0));\n" +

            // The dirt alpha controls how much dirt is applied.
            "    return mix(grainyColor, overlayColor, dirtColor.a);\n" +
            "}\n" +
            "void main() {\n" +
            "   vec4 pixel1 = texture2D(sTexture, vTextureCoord);\n" +
            "   gl_FragColor = vec4(vintage(pixel1.rgb, vTextureCoord.xy, opacity), 1.0);\n" +
            " }"
