/*
 * Forwards a pair of template items and their settings, unchanged, to the wrapped callback,
 * matching the result type StickerLayoutTask produces.
 */
package app.template.sticker

class PairCallback(val callback: Function1<Pair<List<TemplateItem>, TemplateSettings>, Unit>) :
    Function1<Pair<List<TemplateItem>, TemplateSettings>, Unit> {

    override operator fun invoke(res: Pair<List<TemplateItem>, TemplateSettings>) {
        callback(res)
    }
}
