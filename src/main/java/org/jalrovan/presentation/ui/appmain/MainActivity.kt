/*
 * Hosts one fragment placeholder and a bottom navigation bar, sends shared media into a gallery
 * screen, and passes touches and keyboard-height changes to the templates screen while it is
 * showing. On creation it builds a keyboard-height popup, badges the shop tab until a preference
 * marks it unlocked, starts a signing-certificate check, and opens the gallery with any shared
 * media. Shared URIs go from getSharedUris through resolveUriString, which either keeps the URI
 * string or copies the content into app storage through copyUriToFile. The popup gets this
 * activity as its listener in onResume and loses it in onPause and onDestroy, so height callbacks
 * reach it only while it is in the foreground.
 */
package org.jalrovan.presentation.ui.appmain

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2
import app.binding.ViewIds
import app.ui.databinding.MainNavigationBinding
import app.sticker.EditMode
import app.sticker.KeyboardHeightListener
import app.sticker.KeyboardHeightPopup
import app.ui.base.BaseActivity
import app.ui.base.NameViewModel
import app.export.task.GalleryFragment
import app.main.handlers.BottomNavListener
import app.main.handlers.PiracyCallback
import app.main.handlers.Readiness
import app.main.handlers.ResetFlagTask
import app.main.handlers.ShowPopupTask
import app.subscription.payments.PaymentsFragment
import app.template.picker.StickerFocusClickListener
import app.template.picker.TemplatesFragment
import app.utils.getColorRes
import com.github.javiersantos.piracychecker.PiracyChecker
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import org.jalrovan.BR
import org.jalrovan.R

class MainActivity : BaseActivity<NameViewModel, MainNavigationBinding>(), KeyboardHeightListener {
    var loadingDialog: KeyboardHeightPopup? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingDialog = KeyboardHeightPopup(this@MainActivity)

        findViewById<ConstraintLayout>(ViewIds.vgActivityMainRoot)?.post(ShowPopupTask(this))

        // The badge shows when the preference is missing or false, since a null read from the safe
        // call also fails the `!= true` test.
        val shopNavState = App.getAppContext().getSharedPreferences("Jalrovan", Context.MODE_PRIVATE)?.getBoolean("shopUnlockedKey", false)
        if (shopNavState != true) {
            findViewById<BottomNavigationView>(ViewIds.vgNavigation).apply {
                val badge = getOrCreateBadge(R.id.nav_shop)
                badge.backgroundColor = getColorRes(R.color.colorAccentRed)
                badge.badgeTextColor = getColorRes(R.color.colorAccentRed)
                badge.badgeGravity = BadgeDrawable.TOP_END
                badge.isVisible = true
            }
        }

        findViewById<BottomNavigationView>(ViewIds.vgNavigation).setOnNavigationItemSelectedListener(BottomNavListener(this@MainActivity))

        PiracyChecker(this@MainActivity)
            .apply {
                this.enableSigningCertificates("JYOQq6E51KGj4z9SA4fPziAqMDw=")
            }.apply {
                this.callback(PiracyCallback(this@MainActivity))
            }.apply {
                this.start()
            }
        // On recreation the fragment manager restores the existing fragments, so the gallery is
        // opened only on a fresh start. A share into a running instance arrives through
        // onNewIntent instead.
        if (savedInstanceState == null)
            openGallery(getSharedUris(intent))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared before dismissing so no height callback can reach a destroyed
        // activity.
        loadingDialog?.listener = null
        loadingDialog?.dismiss()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Runs on every new intent. An intent with no usable media still replaces the placeholder
        // with a gallery built from an empty list.
        openGallery(getSharedUris(intent))
    }

    override fun onPause() {
        super.onPause()
        loadingDialog?.listener = null
    }

    override fun onResume() {
        super.onResume()
        loadingDialog?.listener = this
    }

    override fun initView() {
        setContentView(R.layout.activity_main)
        viewModel = ViewModelProviders.of(this).get(NameViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // 1 is the binding id of the layout's view model variable
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    /**
     * Despite the method name, this adds a PaymentsFragment. The flag reaches it as the
     * "isFromTemplates" argument, and the bottom bar is hidden while it shows.
     */
    fun openTemplates(bundle: Boolean = false) {
        setBottomNavVisible(false)
        addFragment(
            PaymentsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isFromTemplates", bundle)
                }
            },
            R.id.vgFragmentPlaceholder, false, true,
            true, false
        )
    }

    fun openGallery(items: ArrayList<String>) {
        replaceFragment(
            GalleryFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("GALLERY_ITEM_URIS", items)
                }
            },
            R.id.vgFragmentPlaceholder,
            false,
            false,
            false,
            true
        )
    }

    /**
     * First half of a press-twice-to-exit gesture, read by onBackPressed. ResetFlagTask is posted
     * to run 2000 ms after the first press.
     */
    var backPressedOnce = false

    /**
     * The bottom bar is always made visible again, because openTemplates hides it.
     */
    override fun onBackPressed() {
        setBottomNavVisible(true)
        // With an empty back stack, the first press only shows a toast. A later press, while
        // backPressedOnce is still true, goes to the dispatcher.
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (backPressedOnce) {
                onBackPressedDispatcher.onBackPressed()

                val frg = supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)
                frg?.onDetach()
            } else {
                backPressedOnce = true
                val msg: String = getString(R.string.exit_from_app_msg)
                toast(msg)
                Handler().postDelayed(ResetFlagTask(this), 2000)
            }
        } else {
            try {
                val frg = supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder)
                (frg as? Readiness)?.run {
                    if (!isReady()) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                } ?: kotlin.run {
                    onBackPressedDispatcher.onBackPressed()
                }
            } catch (e: IllegalStateException) {
                finish()
            }
        }
    }

    /**
     * The event is always passed on to super afterwards, so this only adds side effects.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        (supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder) as? TemplatesFragment)?.run {
            val holders = this.pagerAdapter.items
            holders.forEach {
                val editTextStickers = it.findStickerTextViews()
                // Sticker reset is considered only for pager items whose own gesture detector
                // consumes the event.
                if (it.gestureDetector.onTouchEvent(ev)) {
                    editTextStickers.forEach {
                        val curX = ev?.rawX ?: 0f
                        val curY = ev?.rawY ?: 0f
                        val vis = intArrayOf(0, 0)
                        it.getLocationOnScreen(vis)
                        val x1 = vis[0]
                        val y1 = vis[1]
                        val x2 = it.width
                        val y2 = it.height
                        // A hit means the raw point lies inside the view's screen rectangle, edges
                        // included. Example: a view at (100, 200) sized 50x40 covers x 100–150 and
                        // y 200–240, so a touch at (160, 210) misses and that sticker goes back to
                        // EditMode.INIT. A null event never counts as a hit.
                        val ifClick = ev != null && !(curX < x1 || curX > x1 + x2 || curY < y1 || curY > y1 + y2)
                        if (!ifClick) {
                            it.applyState(EditMode.INIT)
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setBottomNavVisible(visible: Boolean) {
        if (visible) findViewById<BottomNavigationView>(ViewIds.vgNavigation).visibility = View.VISIBLE
        else findViewById<BottomNavigationView>(ViewIds.vgNavigation).visibility = View.GONE
    }

    /**
     * Returns an empty list for a null intent, a missing action, any action other than the two
     * send actions, or a type that does not match.
     */
    fun getSharedUris(intent: Intent?): ArrayList<String> {
        val items = ArrayList<String>()
        val action: String? = intent?.action
        intent ?: return items
        action ?: return items

        when (action) {
            Intent.ACTION_SEND -> {
                when {
                    intent.type?.startsWith("image/") == true || intent.type?.startsWith("video/") == true -> {
                        (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.run {
                            items.add(resolveUriString(this))
                        }
                    }
                    else -> {
                    }
                }
            }
            Intent.ACTION_SEND_MULTIPLE -> {
                when {
                    intent.type?.startsWith("image/") == true || intent.type?.startsWith("video/") == true -> {
                        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)?.forEach {
                            (it as? Uri)?.run {
                                items.add(resolveUriString(this))
                            }
                        }
                    }
                    intent.type?.startsWith("*/*") == true -> {
                        intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)?.forEach {
                            (it as? Uri)?.let { localUri ->
                                val mimeType = contentResolver.getType(localUri)
                                if (
                                    mimeType?.startsWith("image/") == true || mimeType?.startsWith("video/") == true
                                ) {
                                    items.add(resolveUriString(localUri))
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            else -> {
            }
        }

        return items
    }

    fun resolveUriString(uri: Uri): String {
        val authority = uri.authority
        // content from these providers is copied into the app's own storage
        val acceptableUriDataProviders = listOf("com.google", "com.miui", "com.atomicadd", "com.whatsapp", "com.snap", "com.android", "com.gallery20", "android.support", "androidx", "com.samsung", "com.alphainventor", "com.facebook", "com.nikon")

        return when {
            (authority?.run { acceptableUriDataProviders.none { authority.startsWith(it) } } ?: true) &&
                    authority != "androidx.core.content.FileProvider" -> {
                uri.toString()
            }
            else -> {
                // Any failure while copying is reported to Crashlytics, and the result becomes an
                // empty string, which still gets added to the caller's list.
                try {
                    copyUriToFile(uri)
                } catch (e: Throwable) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    null
                }?.toString() ?: ""
            }
        }
    }

    fun copyUriToFile(uri: Uri): Uri {
        val contentResolver = contentResolver
        val mime = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uri))
        // The name is the current time in milliseconds plus the extension mapped from the MIME
        // type, so "image/jpeg" yields "<millis>.jpg".
        val fileName = "${System.currentTimeMillis()}.$mime"
        // Both the stream and the app's external pictures directory must be available, or this
        // throws. resolveUriString catches that.
        val item = contentResolver.openInputStream(uri)!!
        val dir = (getExternalFilesDir(Environment.DIRECTORY_PICTURES))!!

        if (!dir.exists())
            dir.mkdirs()

        val file = File(dir, fileName)

        // `use` closes both streams even if the copy fails partway.
        item.use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return Uri.fromFile(file)
    }

    override fun onKeyboardHeightChanged(heightInPx: Int, orientation: Int) {
        (supportFragmentManager.findFragmentById(R.id.vgFragmentPlaceholder) as? TemplatesFragment)?.run {
            // Heights above 150 px count as an open keyboard. Anything smaller hides the sticker
            // edit field.
            if (heightInPx > 150) {
                val scaleScreenSize = Resources.getSystem().displayMetrics.heightPixels
                val editText = this@run.requireView().findViewById<TextView>(ViewIds.tvEditTextSticker)
                val parentViewSize = (editText.parent as? View)?.height ?: scaleScreenSize
                // Places the edit field just above the keyboard. Example: parent height 1920,
                // keyboard 800 and field height 120 give y = 1000. If the parent is not a View,
                // the full screen height is used instead.
                editText.y = (parentViewSize - heightInPx - this@run.requireView().findViewById<TextView>(ViewIds.tvEditTextSticker).height).toFloat()
                this@run.requireView().findViewById<TextView>(ViewIds.tvEditTextSticker)?.setOnClickListener(StickerFocusClickListener(this@run))
                this@run.requireView().findViewById<TextView>(ViewIds.tvEditTextSticker)?.visibility = View.VISIBLE

                try {
                    // Only the currently visible pager page is told the keyboard height. Errors,
                    // such as a missing view or index, are only printed.
                    val index = this@run.requireView().findViewById<ViewPager2>(ViewIds.viewpager).currentItem
                    this@run.pagerAdapter.getItem(index)?.updateKeyboardTranslation(heightInPx)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }

            } else {
                this@run.hideStickerEditText()
            }
        }

        Log.i("", "onKeyboardHeightChanged in pixels: $heightInPx")
    }
}
