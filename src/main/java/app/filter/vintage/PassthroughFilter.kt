/*
 * Subclasses Filter through its no-argument constructor and overrides nothing.
 */
package app.filter.vintage

import app.render.model.Filter

class PassthroughFilter : Filter()
