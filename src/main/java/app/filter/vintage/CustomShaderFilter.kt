package app.filter.vintage

import app.render.model.Filter

/**
 * A pass whose fragment shader is given by the caller; it reads vTextureCoord and sTexture and
 * sets no uniforms of its own.
 */
class CustomShaderFilter(fragmentShader: String) : Filter(DEFAULT_VERTEX_SHADER, fragmentShader)
