package app.template.picker

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.graphics.PorterDuff
import android.util.Log
import app.filter.vintage.BlendFilter
import app.filter.vintage.BlendFilter.BlendMode
import app.filter.vintage.CopyFilter
import app.filter.vintage.SolidColorFilter
import app.image.render.BitmapProcessor
import app.image.render.LazyBitmap
import app.media.GalleryPaths.GallerySaver
import app.render.model.Filter
import app.render.model.FilterChain
import app.template.sticker.ActionRunnable
import app.template.sticker.TemplateItem as AssetItem
import app.template.sticker.BaseTemplateFragment
import app.template.sticker.Fixed
import app.template.sticker.Mask
import app.template.sticker.PairCallback
import app.template.sticker.Scaled
import app.template.sticker.StickerLayoutTask
import app.ui.rx.OneShot
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.math.cos
import kotlin.math.sin

/**
 * An ObservableOnSubscribe subscriber responsible for exporting and saving a bitmap generated from a template.
 *
 * @property owner The StickerEditorViewModel owner responsible for handling export actions.
 * @property template The BaseTemplateFragment representing the template used for the export.
 */
class ExportOnSubscribe(
    private val owner: StickerEditorViewModel,
    private val template: BaseTemplateFragment
) : ObservableOnSubscribe<Boolean> {

  /**
   * Called for each subscription with the emitter of that subscription.
   *
   * @param emitter The emitter associated with the subscription.
   */
  override fun subscribe(emitter: ObservableEmitter<Boolean>) {
    // Emit the template fragment to the fragmentEvent of the owner
    owner.fragmentEvent.value = OneShot(template)

    // Get the content view of the template
    val view = template.getContentView()

    // Get the list of ID and ViewPair combinations for the template
    val idViewPairs = template.idViewPairs

    // Create a PairCallback to handle the completion of the layout task
    val layoutCallback = PairCallback {
      val items = it.first
      // Only the RGB channels of settings.color reach the export; its alpha is dropped.
      val settings = it.second

      // Debug logging for details and recipe
      Log.d("Details", "exportTemplate: $settings")
      Log.d("Recipe", "exportTemplates: $items")

      // Prepare a list of filters to be applied during the export
      val filters: MutableList<Filter> = ArrayList<Filter>()

      // Generate a SolidColorFilter based on the template's color setting
      filters.add(
          SolidColorFilter(
              Color.red(settings.color),
              Color.green(settings.color),
              Color.blue(settings.color)
          )
      )

      // Process each AssetItem in the recipe
      for (asset in items) {
        // Handle the image loading and blending based on the AssetItem type
        val source: LazyBitmap = if (asset.path != null) {
          // A path takes precedence over blend, so an asset with both loads through mode 0.
          LazyBitmap(ItemLoader<Bitmap?>(0, asset))
        } else if (asset.blend != null) {
          LazyBitmap(ItemLoader<Bitmap?>(1, asset))
        } else {
          // Precondition: when neither path nor blend is set, asset.bitmap must be set, or !!
          // throws a NullPointerException.
          asset.bitmap!!
        }

        // Obtain the blend mode based on the AssetItem's blend settings
        var blendMode: BlendMode = BlendMode.NORMAL
        val blend = asset.blend
        if (blend != null) {
          val mode = blend.type
          // Only LIGHTEN and SCREEN carry over. Any other PorterDuff mode, and assets without a
          // blend, render as NORMAL.
          blendMode = when (mode) {
            PorterDuff.Mode.LIGHTEN -> BlendMode.LIGHTEN
            PorterDuff.Mode.SCREEN -> BlendMode.SCREEN
            else -> BlendMode.NORMAL
          }
        }

        // Create a BlendFilter with the loaded bitmap, blend mode, and other parameters
        var blendFilter: BlendFilter = BlendFilter(
            source,
            blendMode,
            settings.outSize.width.toFloat(),
            settings.outSize.height.toFloat(),
            asset.area.x.toFloat(),
            asset.area.y.toFloat(),
            asset.area.width.toFloat(),
            asset.area.height.toFloat(),
            asset.rotation,
            asset.scale.toFloat(),
            asset.move
        )

        // Apply masking to the BlendFilter if the AssetItem has a mask
        val mask = asset.mask
        if (mask != null) {
          if (mask is Scaled) {
            val area = mask.area
            val offsetX = area.x.toFloat()
            val offsetY = area.y.toFloat()
            val sizeX = area.width.toFloat()
            val sizeY = area.height.toFloat()
            // mask.factor is taken in degrees; for example, 90 gives maskCos 0 and maskSin 1.
            val toRadians = Math.toRadians(mask.factor)
            blendFilter.maskCos = cos(toRadians).toFloat()
            blendFilter.maskSin = sin(toRadians).toFloat()
            blendFilter.maskOffset = PointF(offsetX, offsetY)
            blendFilter.maskSize = PointF(sizeX, sizeY)
            blendFilter.maskRectangle = 1.0f
            blendFilter.maskCircle = 0.0f
          } else if (mask is Mask) {
            val area = mask.area
            // The circle is centred in the area with a radius of half its width. For example, x
            // 100, y 50, width 200, height 120 gives centre (200, 110) and radius 100.
            val radius = area.width * 0.5
            blendFilter.resetMask((area.x + radius).toFloat(), (area.y + area.height * 0.5).toFloat(), radius.toFloat())
          } else if (mask is Fixed) {
            val area = mask.area
            val radius = area.width * 0.5
            blendFilter.resetMask(
                (area.x + radius).toFloat(),
                (area.y + area.height * 0.0).toFloat(),
                radius.toFloat()
            )
          }
        }

        // Add the BlendFilter to the list of filters
        filters.add(blendFilter)
      }

      // Add a CopyFilter to the list of filters
      filters.add(CopyFilter())

      // Create a bitmap with the specified output size from the template settings
      val bitmap =
          Bitmap.createBitmap(
              settings.outSize.width,
              settings.outSize.height,
              Bitmap.Config.ARGB_8888
          )

      // Create a FilterChain using the prepared list of filters
      val filterChain = FilterChain(filters)

      // Initialize the BitmapProcessor with the FilterChain
      val bitmapProcessor = BitmapProcessor()
      // The chain holds, in order: the solid colour, one blend filter per item in recipe order,
      // then CopyFilter. The target bitmap is ARGB_8888 at 4 bytes per pixel, so a 1080×1350
      // output takes about 5.8 MB.
      bitmapProcessor.filter = filterChain

      // Process the bitmap using the FilterChain
      val result = bitmapProcessor.processBitmap(bitmap, true, true)

      // Release the BitmapProcessor
      bitmapProcessor.release()

      // The layers are drawn, so the content view takes back the size it had on screen.
      view?.layoutParams?.let {
        it.width = template.cropWidth
        it.height = template.cropHeight
        view.layoutParams = it
      }

      // Create a ProgressCallback to handle the export progress
      val callback = BitmapSaveCallback(emitter)

      try {
        // Save the bitmap to the gallery
        GallerySaver.saveBitmap(result)

        // Update the progress to 100% completion
        callback.onTick(1.0)
        // onTick(1.0) comes before onComplete. A save failure goes to onError instead, so from
        // this block the emitter gets either completion or an error, never both.
        callback.onComplete()
      } catch (e: Exception) {
        // Handle any errors during the export and notify the callback
        e.printStackTrace()
        callback.onError(e)
      }
    }

    // Create a list of AssetItems and add the items from the template
    val assetItems: MutableList<AssetItem> = ArrayList<AssetItem>()
    // The layout task gets its own list rather than sharing the template's list object.
    assetItems.addAll(template.items)

    // Recalculate the layout areas of the items in the template
    template.recalculateAreas()

    // Create a StickerLayoutTask to handle the layout task and execute it
    val layoutTask = StickerLayoutTask(template, idViewPairs, assetItems, layoutCallback)
    // Without a content view, the task runs at once on the calling thread. Otherwise it is posted
    // to the view's queue and runs on the UI thread after this method returns.
    if (view == null) {
      layoutTask.invoke()
    } else {
      // Set the cropping width and height based on the content view dimensions
      template.cropWidth = view.layoutParams.width
      // The crop size is read before the layout params change, so it records the view's own
      // layout size (match_parent, for example), not the ratio size.
      template.cropHeight = view.layoutParams.height

      // Set the content view size based on the template layout settings
      val layoutParams = view.layoutParams
      if (layoutParams != null) {
        layoutParams.width = template.ratio.size.width
        layoutParams.height = template.ratio.size.height
      }
      // Assigning the params back makes the view request a new layout at the ratio size.
      view.layoutParams = layoutParams

      // Post the layout task to be executed on the UI thread using ActionRunnable
      view.post(ActionRunnable(layoutTask))
    }

  }

}
