package app.filter.vintage

import app.render.model.Filter

/**
 * Copies its input turned upside down. Textures hold an image bottom row first while a Bitmap
 * starts at its top row, so this pass turns one order into the other: the last pass before the
 * pixels are read back into a Bitmap, and the first one after a Bitmap is uploaded.
 */
class CopyFilter : Filter(
    DEFAULT_VERTEX_SHADER,
    "precision mediump float;\nvarying highp vec2 vTextureCoord;\nuniform lowp sampler2D sTexture;\nvoid main() {\ngl_FragColor = texture2D(sTexture, vec2(vTextureCoord.x, 1.0 - vTextureCoord.y));\n}\n"
)
