/*
 * Shows a photo carousel and a two-colored button that opens a web page in an external viewer.
 * initBinding inflates the layout and attaches a NameViewModel. setUpObservers styles the button,
 * loads the first image and starts a main-thread timer that swaps the image on each tick. It reads
 * tvOkBtn and ivPhotos, so it needs the inflated view. The timer subscription lives in carousel
 * until onDestroyView disposes it.
 */
package app.shop.ui

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import app.ui.base.BaseFragment
import app.ui.base.NameViewModel
import app.ui.databinding.PhotosBaseBinding
import app.utils.getColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.fragment_shop.*
import org.jalrovan.BR
import org.jalrovan.R
import java.util.concurrent.TimeUnit

class ShopFragment: BaseFragment<NameViewModel, PhotosBaseBinding>() {

    /**
     * List order is display order: the first entry is loaded at once, and the list size sets where
     * the carousel index wraps around.
     */
    val shopImages: List<Int> = listOf(R.drawable.i_shop1, R.drawable.i_shop2, R.drawable.i_shop3, R.drawable.i_shop4)
    /**
     * Observable.interval waits one full period before its first tick, so the first image stays up
     * for 1300 ms before the first swap.
     */
    val intervalMillis: Long = 1300

    private var carousel: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // The ?. skips disposal when setUpObservers never started the timer; disposing stops ticks
        // from arriving after the view is gone.
        carousel?.dispose()
    }

    override fun setUpObservers() {
        tvOkBtn.text = SpannableStringBuilder().apply {
            append("SHOP THE ")
            // The range is counted back from the current length, so it covers only the text just
            // appended: 0 to 9 here, and 9 to 19 for COLLECTION below.
            setSpan(ForegroundColorSpan(getColorRes(R.color.white)), length - "SHOP THE ".length, length, 17)
            append("COLLECTION")
            setSpan(ForegroundColorSpan(getColorRes(R.color.black)), length - "COLLECTION".length, length, 17)
        }
        tvOkBtn.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.store.example/"))
            startActivity(intent)
        }
        Glide.with(requireContext())
            .load(shopImages.first())
            .thumbnail(Glide.with(requireContext())
                .load(shopImages.first())
                .centerCrop())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(ivPhotos)
        // On every tick cross-fade to the next image, with the previous one as thumbnail
        carousel = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeBy(onNext = {
                    val index = ((it + 1) % shopImages.size).toInt()
                    var backIndex = index - 1
                    if (backIndex < 0)
                        backIndex = shopImages.size - 1

                    if (ivPhotos != null) {
                        // Ticks count from 0, so tick 0 shows index 1 over thumbnail 0, and tick 3
                        // wraps to index 0, whose backIndex of -1 becomes 3.
                        Glide.with(requireContext())
                            .load(shopImages[index])
                            .thumbnail(Glide.with(requireContext())
                                .load(shopImages[backIndex])
                                .centerCrop())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transition(DrawableTransitionOptions().transition(DrawableCrossFadeFactory.Builder(500).build()))
                            .centerCrop()
                            .into(ivPhotos)
                    }
                })
    }

    override fun initBinding() {
        viewModel = ViewModelProviders.of(this).get(NameViewModel::class.java)
        // Passing false keeps the root out of mViewGroup; it is handed over through rootView
        // instead.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_shop, mViewGroup, false)
        // 1 is the generated id of the layout's binding variable
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        // Set so that LiveData expressions in the layout are observed against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        rootView = binding.root
    }
}
