/*
 * GalleryFragment shows the gallery items held by GalleryViewModel in a three-column grid. It
 * imports media through a picker once storage permission is granted, and opens a double-tapped
 * item in EditActivity. setUpObservers uses viewModel, which initBinding assigns, so initBinding
 * has to run first. The view model talks back through a set of LiveData events, each handled once
 * through take(). The picker and editor results come back through onActivityResult under request
 * codes 1001 and 1002 and go back into the view model. The progressDialog field is shared: the
 * export observer sets it and the progress observer updates it.
 */
package app.export.task

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.text.inSpans
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.billing.SubscriptionManager
import app.binding.ViewIds
import app.dialog.ProgressDialog
import app.dialog.TutorialDialog
import app.effect.model.GalleryItem
import app.effect.model.GalleryItemLoader
import app.ui.base.BaseFragment
import app.ui.databinding.GalleryBaseBinding
import app.ui.introduction.IntroFeatureFragment
import app.ui.rx.OneShot
import app.utils.getAppCompatActivity
import app.utils.getColorRes
import app.utils.getStringRes
import app.utils.observe
import app.utils.toast
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import org.jalrovan.BR
import org.jalrovan.R
import org.jalrovan.presentation.ui.appmain.App
import org.jalrovan.presentation.ui.appmain.MainActivity
import org.jalrovan.presentation.ui.edit.EditActivity

class GalleryFragment : BaseFragment<GalleryViewModel, GalleryBaseBinding>() {

    /**
     * Set only when an export event arrives, either by finding the dialog tagged
     * "ExportingProgressDialog" or by adding a new one. Until then it is null and progress events
     * are dropped.
     */
    private var progressDialog: ProgressDialog? = null

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Only hides the bottom navigation, and does nothing if the host activity is not MainActivity.
     */
    fun closeActivity() {
        (activity as? MainActivity)?.setBottomNavVisible(false)
    }

    private fun openMediaPicker() {

        // Logs an "open_picker" event with no parameters each time the picker is opened.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(App.getAppContext())
        firebaseAnalytics.logEvent("open_picker", null)

        // Allows up to 50 items of any MimeType.ofAll type in four columns. The selection comes
        // back to onActivityResult under request code 1001.
        Matisse.from(this)
                .choose(MimeType.ofAll(), false)
                .theme(R.style.MediaPicker)
                .countable(false)
                .spanCount(4)
                .maxSelectable(50)
                .thumbnailScale(1.0f)
                .originalEnable(true)
                .imageEngine(GlideEngine())
                .forResult(1001)
    }

    /**
     * One combined result for both permissions, so onGranted runs once.
     */
    private fun requestStoragePermission(onGranted: () -> Unit) {

        val permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Both permissions are requested together and answered by one combined result. "granted"
        // needs both to be granted. The rationale case covers a denial where the system may still
        // ask again. Anything else ends in the toast.
        val permission = RxPermissions(this).requestEachCombined(*permissions)
                .subscribe {

                    when {
                        it.granted -> onGranted.invoke()

                        it.shouldShowRequestPermissionRationale -> {

                            val builder = MaterialAlertDialogBuilder(context!!, R.style.AlertDialogTheme)
                            builder.setTitle(getStringRes(R.string.permission_denied))
                            builder.setMessage(getStringRes(R.string.permission_rationale))
                            // Retrying calls this method again with the same callback, so a later
                            // grant still runs the action that was first asked for.
                            builder.setPositiveButton(getStringRes(R.string.permission_try_again)) { dialogInterface, _ ->
                                requestStoragePermission(onGranted)
                                dialogInterface.dismiss()
                            }
                            builder.setNegativeButton(getStringRes(R.string.permission_deny_option)) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            // The dialog can only be closed through one of its two buttons.
                            builder.setCancelable(false)
                            builder.show()
                        }

                        else -> {
                            toast(getStringRes(R.string.permission_denied))
                        }
                    }
                }

        // The subscription is added to the view model's disposables, so it goes away with them
        // rather than being dropped.
        viewModel.disposables.add(permission)
    }

    override fun setUpObservers() {

        requireView().findViewById<ImageView>(ViewIds.ivAddToGallery).setOnClickListener {
            // A tap on the add button first secures storage permission and only then opens the
            // picker.
            requestStoragePermission { openMediaPicker() }
        }

        //region: no-content-bar
        val tv = requireView().findViewById<TextView>(ViewIds.tvNoContentBarMsg)
        // Builds "IMPORT YOUR MEDIA" with the middle word in the red accent colour and the outer
        // words in black.
        tv.text = SpannableStringBuilder().apply {

            inSpans(ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.black))) { append("IMPORT") }
            inSpans(ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.colorAccentRed))) { append(" YOUR ") }
            inSpans(ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.black))) { append("MEDIA") }
        }

        // Builds "LIVE. CREATE. REPEAT." with the middle word in the yellow accent and the outer
        // words in white.
        val tvMsg = requireView().findViewById<TextView>(ViewIds.tvNoContentMsg1)
        tvMsg.text = SpannableStringBuilder().apply {

            inSpans(ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.white))) { append("LIVE.") }
            inSpans(ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.colorAccentYellow2))) { append(" CREATE. ") }
            inSpans(ForegroundColorSpan(ContextCompat.getColor(App.getAppContext(), R.color.white))) { append("REPEAT.") }
        }

        //endregion

        val list = viewModel.items.value ?: ArrayList()
        // The adapter gets the list the view model holds now, or an empty one. A tap refreshes the
        // buttons for the new selection; a double tap opens the item in the editor.
        val adapter = GalleryAdapter(
                items = list,
                ctx = requireContext(),
                onSingleClick = {
                    viewModel.refresh()
                },
                onDoubleClick = {
                    viewModel.emitSelectedPath()
                })

        // The cast turns off the change animations of the default item animator. This way,
        // whole-list redraws after a selection change do not cross-fade every cell.
        requireView().findViewById<RecyclerView>(ViewIds.rvGallery).apply {

            val gridLayoutManager = GridLayoutManager(requireContext(), 3)

            layoutManager = gridLayoutManager
            this.adapter = adapter

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // The callback ignores every update. The adapter keeps the list reference taken above and
        // is redrawn only through refreshEvent and navigateEvent.
        observe(viewModel.items, NoOpListCallback)

        val refreshEvent = viewModel.refreshEvent
        refreshEvent.observe(viewLifecycleOwner, Observer {
            // Every event observer below follows this pattern: it reads the current value and acts
            // only when take() returns something.
            refreshEvent.value?.take()?.let { adapter.notifyDataSetChanged() }
        })

        val pathEvent = viewModel.pathEvent
        pathEvent.observe(viewLifecycleOwner, Observer {

            // The path travels as the "GALLERY_ITEM_ID" extra. Request code 1002 routes the
            // returned id to the reload branch in onActivityResult. overridePendingTransition(0,
            // 0) suppresses the activity transition.
            pathEvent.value?.take()?.let { path ->

                val intent = Intent(requireContext(), EditActivity::class.java).apply {
                    putExtra("GALLERY_ITEM_ID", path)
                }

                startActivityForResult(intent, 1002)
                (getAppCompatActivity()).overridePendingTransition(0, 0)
            }
        })

        val exportEvent = viewModel.exportEvent
        exportEvent.observe(viewLifecycleOwner, Observer {
            exportEvent.value?.take()?.let {

                // Looking up by tag first keeps a repeated export event from stacking a second
                // progress dialog. commitAllowingStateLoss lets the add happen even after state
                // has been saved.
                progressDialog = (getAppCompatActivity()).supportFragmentManager.findFragmentByTag("ExportingProgressDialog") as ProgressDialog?
                if (progressDialog == null) {

                    progressDialog = ProgressDialog()
                    progressDialog!!.isCancelable = false
                    progressDialog!!.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog)
                    (getAppCompatActivity()).supportFragmentManager.beginTransaction()
                            .add(progressDialog!!, "ExportingProgressDialog")
                            .commitAllowingStateLoss()
                }
            }
        })

        val progressEvent = viewModel.progressEvent
        progressEvent.observe(viewLifecycleOwner, Observer {
            // The progress is a fraction. For example, 0.437 times 100 truncates to 43 and shows
            // "43 %".
            progressEvent.value?.take()?.let { progress ->

                progressDialog?.let { dialog ->

                    val value = (progress * 100f).toInt()
                    dialog.view?.findViewById<RoundCornerProgressBar>(ViewIds.pbProgressBar)?.progress = value.toFloat()
                    dialog.view?.findViewById<TextView>(ViewIds.tvProgressValue)?.text = "$value %"


                    // The text is colorAccent below 50 and white from 50 up, so 49 is accent and
                    // 50 is white.
                    val color = dialog.getColorRes(if (value < 50) R.color.colorAccent else R.color.white)

                    dialog.view?.findViewById<TextView>(ViewIds.tvProgressValue)?.setTextColor(color)
                }
            }
        })

        val boolEvent = viewModel.boolEvent
        boolEvent.observe(viewLifecycleOwner, Observer {
            boolEvent.value?.take()?.let { showSaveDoneDialog ->

                try {

                    run {

                        // The progress dialog is dismissed whether or not a success dialog
                        // follows. The dismissal is posted to the main looper, so it runs on a
                        // later pass instead of inside this dispatch.
                        val existingFrag = getAppCompatActivity().supportFragmentManager.findFragmentByTag("ExportingProgressDialog") as ProgressDialog?

                        existingFrag?.let {

                            Handler().post {
                                it.dismissAllowingStateLoss()
                            }
                        }
                    }

                    val contentMsg = (getString(R.string.saving_success_part_1)
                            .plus(getString(R.string.app_name))
                            .plus(getString(R.string.saving_success_part_2)))


                    // Returning from the Observer lambda skips only the success dialog. The
                    // dismissal above has already been queued.
                    if (!showSaveDoneDialog)
                        return@Observer


                    // The positive button is handled by RatingCountClickListener, which gets this
                    // fragment.
                    val builder = MaterialAlertDialogBuilder(context!!, R.style.AlertDialogTheme)
                            .setTitle(getString(R.string.saving_success_title))
                            .setMessage(contentMsg)
                            .setPositiveButton(getString(R.string.saving_success_accept_btn), RatingCountClickListener(this))
                    builder.show()

                } catch (e: Throwable) {
                    // Any Throwable from this block is recorded instead of crashing the app. That
                    // includes context!! failing once the fragment is detached.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        })

        val pasteBlockedEvent = viewModel.pasteBlockedEvent
        pasteBlockedEvent.observe(viewLifecycleOwner, Observer {
            pasteBlockedEvent.value?.take()?.let {

                // The dialog offers two choices. The positive button goes to
                // MainActivityOpenListener with this fragment, and the negative one only closes
                // the dialog.
                val builder = MaterialAlertDialogBuilder(context!!, R.style.AlertDialogTheme)
                builder.setTitle(getString(R.string.subs_need_title))
                        .setMessage(getString(R.string.subs_need_msg))
                        .setPositiveButton(getString(R.string.subs_need_ok), MainActivityOpenListener(this))
                        .setNegativeButton(getString(R.string.subs_need_dismiss)) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                builder.show()
            }
        })

        val confirmEvent = viewModel.confirmEvent
        confirmEvent.observe(viewLifecycleOwner, Observer {
            confirmEvent.value?.take()?.let { isTrigger ->

                if (isTrigger) {

                    // Both writes use commit = true and so finish synchronously. They store
                    // "adKey" as false and the time of showing before LimitedOfferFragment is
                    // added. A later launch will therefore read false here.
                    App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)?.edit(commit = true) { putBoolean("adKey", false) }
                    val timestamp = System.currentTimeMillis()
                    App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)?.edit(commit = true) { putLong("adTimestampKey", timestamp) }
                    closeActivity()

                    (activity as? MainActivity)?.addFragment(
                            LimitedOfferFragment(),
                            R.id.vgFragmentPlaceholder,
                            false,
                            true,
                            true,
                            false)
                }
            }
        })

        val scrollToTopEvent = viewModel.scrollToTopEvent
        scrollToTopEvent.observe(viewLifecycleOwner, Observer {
            scrollToTopEvent.value?.take()?.let {

                // With no host activity the event is dropped.
                activity?.let { fragmentActivity ->

                    if (ContextCompat.checkSelfPermission(fragmentActivity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                        // Items are reloaded only when read permission is missing and then
                        // granted. If permission is already held, the event does nothing.
                        requestStoragePermission {

                            viewModel.loadItems()
                        }
                    }
                }
            }
        })

        val navigateEvent = viewModel.navigateEvent
        navigateEvent.observe(viewLifecycleOwner, Observer {
            navigateEvent.value?.take()?.let {

                viewModel.items.value.also { items ->

                    items?.forEach { it.isSelected = false }
                    // Assigning the same list back to the LiveData makes it notify its observers
                    // after the flags were cleared in place.
                    viewModel.items.value = viewModel.items.value
                }

                requireView().findViewById<RecyclerView>(ViewIds.rvGallery).let { recyclerView ->

                    (recyclerView.adapter as? GalleryAdapter?).let { adapter ->
                        adapter?.items?.forEach { it.isSelected = false }
                        // The adapter's own list is cleared as well before a full redraw, so no
                        // cell keeps a stale selection.
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        })

        // The initial load runs after all observers are attached, so events it emits are handled.
        viewModel.loadItems()

        // The call passes SubscriptionAnalytics to SubscriptionManager.fetchActiveSku.
        SubscriptionManager.fetchActiveSku(SubscriptionAnalytics)


        val prefs = App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

        // On the first run, the flag is stored before IntroFeatureFragment is shown, so the intro
        // appears once. On that run no confirm event is posted, so the offer cannot open on top of
        // the intro.
        if (prefs?.getBoolean("introductionCocoaRose", false) != true) {

            App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)?.edit(commit = true) {
                putBoolean("introductionCocoaRose", true)
            }

            (activity as? MainActivity)?.apply {

                setBottomNavVisible(false)

                addFragment(
                        IntroFeatureFragment(),
                        R.id.vgFragmentPlaceholder,
                        false,
                        true,
                        true,
                        false)

            }
        } else {

            // "adKey" counts as true until the offer has been shown once.
            viewModel.confirmEvent.value = OneShot(prefs.getBoolean("adKey", true))
        }

        run {

            // The URIs are removed from the arguments right after being read. A recreated view
            // therefore does not import the same shared items again.
            val incomingURIs = arguments?.getStringArrayList("GALLERY_ITEM_URIS")
            arguments?.remove("GALLERY_ITEM_URIS")

            // A null or empty list does nothing. Otherwise the URIs reach the view model only
            // after storage permission is granted.
            fun handleIntent(uris: ArrayList<String>?) {

                uris?.let { _ ->

                    if (!uris.isEmpty()) {

                        requestStoragePermission {

                            viewModel.onUrisPicked(uris)
                        }
                    }
                }
            }

            handleIntent(incomingURIs)
        }
    }

    override fun initBinding() {

        // The view model is scoped to this fragment, so it survives view recreation but not the
        // fragment itself.
        viewModel = ViewModelProviders.of(this).get(GalleryViewModel::class.java)

        binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.fragment_presets, mViewGroup, false)

        // variable id 1 holds the view model in the layout
        binding.setVariable(BR.viewModel, viewModel)
        // executePendingBindings applies the variable at once instead of on the next frame.
        // Setting the lifecycle owner lets LiveData expressions in the layout keep updating.
        binding.executePendingBindings()
        binding.lifecycleOwner = this

        // rootView is what BaseFragment works from, so it has to point at the inflated binding
        // root.
        rootView = binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {

                1001 -> {

                    // Null URIs are dropped and the rest become strings before being handed to the
                    // view model.
                    val result = Matisse.obtainResult(data).filterNotNull().map { it.toString() }

                    viewModel.onUrisPicked(result)
                }

                1002 -> {

                    // The edited item is reloaded by id and replaces the old one's adjustments and
                    // thumbnail; an empty result changes nothing.
                    data?.getStringExtra("GALLERY_ITEM_ID")?.let {

                        val galleryViewModel = viewModel

                        GalleryItemLoader().execute(
                                it,
                                galleryViewModel.disposables, ItemUpdateSubscriber(galleryViewModel))
                    }

                    run {

                        val sharedPreferences = App.getAppContext().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)
                        // "TutorialKey" counts as true when missing. The tutorial dialog appears
                        // after each return from the editor unless the key holds false or a dialog
                        // with that tag is already showing.
                        val tutorial_flow = sharedPreferences?.getBoolean("TutorialKey", true)

                        if (tutorial_flow == true && (getAppCompatActivity()).supportFragmentManager.findFragmentByTag("TutorialDialog") as TutorialDialog? == null) {

                            val tutorialDialog = TutorialDialog()
                            tutorialDialog.isCancelable = false
                            tutorialDialog.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppDialog)
                            (getAppCompatActivity()).supportFragmentManager.beginTransaction()
                                    .add(tutorialDialog, "TutorialDialog")
                                    .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }

}
