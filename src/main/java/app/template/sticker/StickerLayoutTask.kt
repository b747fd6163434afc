/*
 * Builds the layer list for a template render from the host fragment's views, blends and sticker
 * layer, then hands it to a callback together with output settings. Each view becomes a
 * TemplateItem inserted at its paired index, and blends are inserted the same way. For 4:5 output,
 * the areas are rescaled along one axis, chosen from the host's class, content view and ratioName.
 * Some host classes then have their first or last item forced into fixed positions. The items list
 * is mutated in place throughout, so each step sees and may overwrite the positions set by earlier
 * steps.
 */
package app.template.sticker

import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.render.LazyBitmap
import app.template.picker.AspectRatio
import app.template.sticker.BaseTemplateFragment.SizeMode
import app.templates.cyber.CyberTemplate14Fragment
import app.templates.cyber.CyberTemplate2Fragment
import app.templates.cyber.CyberTemplate4Fragment
import app.templates.filmblack.FilmblackTemplate6Fragment
import app.templates.filmwhite.FilmWhite14Fragment
import app.templates.filmwhite.FilmWhite4Fragment
import app.templates.filmwhite.FilmWhite9Fragment

/**
 * items is filled in place and is the very list given to callback; each entry in views pairs an
 * insertion index with the view to capture.
 */
class StickerLayoutTask(
    val host: BaseTemplateFragment,
    val views: MutableList<Pair<Int, View>>,
    val items: MutableList<TemplateItem>,
    val callback: Function1<Pair<List<TemplateItem>, TemplateSettings>, Unit>
) : Function0<Unit> {
    /**
     * Steps run in this order: view stickers, then blends, then the whole-list rescale and
     * per-host overrides, then the sticker-layer snapshot, which is appended last and so escapes
     * every repositioning.
     */
    override fun invoke() {
        for (item: Pair<Int, View> in views) {
            val view: View = item.second

            // A view without a resource id makes getResourceEntryName throw
            // Resources.NotFoundException.
            val resourceName: String? =
                view.getContext().getResources().getResourceEntryName(view.getId())
            // The two named sticker containers go through host.createSnapshotItem; any other view
            // becomes a full-frame item whose bitmap is drawn lazily from the view.
            val sticker: TemplateItem =
                if (resourceName == "vStickers" || resourceName == "vFixedParentStickers") {
                    host.createSnapshotItem(view)
                } else {
                    TemplateItem(
                        Area(0.0, 0.0, 1.0, 1.0),
                        bitmap = LazyBitmap(ViewSnapshot(view))
                    )
                }

            // Places the item in a vertically centred band; if scaleFactor were 0.8, y becomes 0.1
            // and height 0.8, while x and width are left unchanged.
            if (host.ratioName == "4:5"
                || host is FilmWhite9Fragment
                || host is CyberTemplate2Fragment
                || host is CyberTemplate4Fragment
            ) {
                sticker.area.height = AspectRatio.scaleFactor

                sticker.area.y = (1.0 - AspectRatio.scaleFactor) / 2.0
            }
            // This check can also match after the band above has been applied; it then overwrites
            // y and height to make a horizontally centred full-height column.
            if ((host.ratio == AspectRatio.RATIO_4_5) && host.ratioName == "9:16") {
                if (host.templateTypes.contains(host.templateType)) {
                    sticker.area.x = (1.0 - AspectRatio.scaleFactor) / 2.0
                    sticker.area.y = 0.0
                    sticker.area.height = 1.0
                    sticker.area.width = AspectRatio.scaleFactor
                }
            }
            // Inserting by index shifts later entries, so each index must be no greater than the
            // list's current size, or add throws IndexOutOfBoundsException.
            items.add(item.first, sticker)
        }

        // Blend indices are applied after the view stickers, so they count positions in the list
        // that already includes those stickers.
        for (pair: Pair<Int, TemplateItem> in host.blends) {
            items.add(pair.first, pair.second)
        }

        // Template types listed in host.templateTypes skip all rescaling and per-host overrides
        // below.
        if (!host.templateTypes.contains(host.templateType)) {
            // ln selects FIXED_HEIGHT here and also drives the dedicated positioning pass further
            // down.
            val ln: Boolean = host is FilmblackTemplate6Fragment
            // The chosen mode takes effect only when ratio is RATIO_4_5; for any other ratio the
            // when below falls through to NONE.
            if (ln || host is FilmWhite4Fragment
            ) {
                SizeMode.FIXED_HEIGHT
            } else {
                if (host is FilmWhite9Fragment
                    || host is CyberTemplate2Fragment
                    || host is CyberTemplate4Fragment
                ) {
                    SizeMode.FIXED_WIDTH
                } else if (host.getContentView() is ConstraintLayout) {
                    when (host.ratioName) {
                        "9:16" -> SizeMode.FIXED_HEIGHT
                        "4:5" -> {
                            SizeMode.FIXED_WIDTH
                        }

                        else -> {
                            SizeMode.NONE
                        }
                    }
                } else {
                    SizeMode.NONE
                }
            }.let {
                // Rescale the item areas to the 4:5 output along the chosen axis
                when (if (host.ratio == AspectRatio.RATIO_4_5) it else SizeMode.NONE) {
                    // Stretches every item about the vertical centre; if scaleFactor were 0.8,
                    // yFactor is 1.25, so y=0, height=1 becomes y=-0.125, height=1.25, and the
                    // centre 0.5 stays 0.5.
                    SizeMode.FIXED_HEIGHT -> {
                        for (item in items) {
                            val yFactor: Double = 1.0 / AspectRatio.scaleFactor
                            item.area.y = item.area.y * yFactor + (1.0 - yFactor) / 2.0
                            Log.d("tak", "recalculateHeightForRatio45: f = $yFactor, result = ${item.area.y}")
                            val heightFactor: Double = 1.0 / AspectRatio.scaleFactor
                            item.area.height = item.area.height * heightFactor
                            Log.d("tak", "recalculateHeightForRatio45: f = $heightFactor, result = ${item.area.height}")
                        }
                    }

                    // Shrinks every item toward the horizontal centre; if scaleFactor were 0.8,
                    // x=0, width=1 becomes x=0.1, width=0.8.
                    SizeMode.FIXED_WIDTH -> {
                        for (item in items) {
                            val xFactor: Double = AspectRatio.scaleFactor
                            item.area.x =
                                item.area.x * xFactor + (1.0 - xFactor) / 2.0
                            Log.d("tak", "recalculateWidthForRatio45: f = $xFactor, result = ${item.area.x}")
                            val widthFactor: Double = AspectRatio.scaleFactor
                            item.area.width = item.area.width * widthFactor
                            Log.d("tak", "recalculateWidthForRatio45: f = $widthFactor, result = ${item.area.width}")
                        }
                    }

                    else -> {
                    }
                }
            }

            // Runs after the FIXED_HEIGHT rescale, so it overrides the first item's rescaled area
            // with the full frame.
            if (ln) {
                if (host.ratio == AspectRatio.RATIO_4_5) {
                    // If scaleFactor were 0.8, every item after the first moves right by 0.1.
                    val shift: Double = (1.0 - AspectRatio.scaleFactor) / 2.0
                    for ((n, item) in items.withIndex()) {
                        if (n == 0) {
                            item.area.x = 0.0
                            item.area.y = 0.0
                            item.area.width = 1.0
                            item.area.height = 1.0
                        } else {
                            item.area.x = item.area.x + shift
                        }
                    }
                }
            } else if (host is FilmWhite4Fragment
                || host is FilmWhite9Fragment
                || host is CyberTemplate2Fragment
                || host is CyberTemplate4Fragment
                || host is CyberTemplate14Fragment
            ) {
                // Applies whatever the ratio is; an empty list leaves nothing to change.
                items.firstOrNull()?.let {
                    it.area.x = 0.0
                    it.area.y = 0.0
                    it.area.width = 1.0
                    it.area.height = 1.0
                }
            } else if (host is FilmWhite14Fragment) {
                items.lastOrNull()?.let {
                    if (host.ratio == AspectRatio.RATIO_4_5) {
                        // Puts the last item in the right-hand strip: if scaleFactor were 0.8, x
                        // is 0.9 and width is 0.1, at full height.
                        it.area.x = 1.0 - (1.0 - AspectRatio.scaleFactor) / 2
                        it.area.y = 0.0
                        it.area.width = (1.0 - AspectRatio.scaleFactor) / 2
                        it.area.height = 1.0
                    }
                }
            }
        }

        // Added only when the layer has children, and added after all repositioning, so its area
        // comes solely from createSnapshotItem.
        if (host.stickerLayer.childCount > 0) {
            items.add(host.createSnapshotItem(host.stickerLayer))
        }
        // Sends the same mutable list, paired with the host's output size and background color.
        callback(items to TemplateSettings(host.ratio.size, host.backgroundColor))
    }
}
