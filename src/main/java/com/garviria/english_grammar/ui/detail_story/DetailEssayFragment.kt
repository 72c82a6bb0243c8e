/*
 * Shows one lesson, chosen by the "ID" argument, as an HTML page in a WebView. Text the user
 * selects is looked up, the options menu toggles the lesson as a favourite, and a native ad comes
 * from one of two sources. onCreateView stores the preferences, reads the id and picks the ad
 * path. It then has renderUI load the page once per view and wires the selection lookup. Both the
 * page and the favourite icons observe the view model's getStory LiveData. onDestroyView destroys
 * the Facebook ad and clears nativeAd and the binding, so a late onAdLoaded is ignored.
 */
package com.garviria.english_grammar.ui.detail_story

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.english_grammar.ADS_ID
import com.garviria.english_grammar.R
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.databinding.FragmentDetailEssayBinding
import com.garviria.english_grammar.isAdMobOn
import com.garviria.english_grammar.nativeAds
import com.garviria.english_grammar.util.showData
import com.garviria.english_grammar.util.showDialogLang
import com.garviria.english_grammar.util.showToast

class DetailEssayFragment : Fragment() {

    private var _binding: FragmentDetailEssayBinding? = null
    /**
     * Valid only between inflation in onCreateView and onDestroyView; reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays 0 until onCreateView copies it from the arguments; all view model calls below use it.
     */
    private var _id = 0

    private lateinit var data : LessonModel
    /**
     * Stops later emissions of the story LiveData from reloading the WebView; it becomes true
     * after the first load.
     */
    var pageLoaded= false

    /**
     * Created on first use, which happens in onCreateView, when requireActivity already has an
     * activity.
     */
    private val viewModel by lazy {
        val factory = DetailEssayViewModel.Factory(requireActivity().application)
        ViewModelProvider(this,factory)[DetailEssayViewModel::class.java]
    }

    private lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The preferences are assigned to sp before anything that may read them, including the
        // ad-source check below.
        val sp = requireContext().getSharedPreferences("const", Context.MODE_PRIVATE)
        com.garviria.english_grammar.sp = sp

        _binding = FragmentDetailEssayBinding.inflate(inflater, container, false)
        val view = binding.root

        setHasOptionsMenu(true)

        // Throws if there are no arguments; with a bundle but no "ID" key, Bundle.getInt gives 0.
        _id = arguments?.getInt("ID")!!

        // Only one of the two ad paths runs per view.
        if (!isAdMobOn){
            // native Facebook
            loadNativeAd(requireContext())
        }else{
            loadAdMob()
        }

        // Must be assigned before showDictionary, which sets a listener on it right away, and
        // before the story observer calls setWebView.
        webView = binding.webView

        renderUI()

        showDictionary()

        return view
    }

    private fun showDictionary() {

        webView.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {

                // evaluateJavascript needs JavaScript enabled, which setWebView turns on. The
                // callback receives the selection JSON-encoded, so selecting cat gives the
                // five-character value "cat" with its quotes.
                webView.evaluateJavascript(
                    "(function(){return window.getSelection().toString()})()"
                ) {
                    // An empty selection arrives as two quote characters and is not looked up.
                    if (it != "\"\"") {
                        // The stored word is kept in the same quoted form, so selecting the same
                        // text twice in a row triggers only one lookup.
                        if (it != viewModel.word.value) {


                            // Strips the surrounding quotes: a quoted cat of length 5 becomes
                            // substring(1, 4), which is cat.
                            val word = it.substring(1, it.length - 1)
                            showData(lifecycleScope, word, requireContext())
                        }

                    }

                    // Stored even when empty, so clearing the selection lets the same word be
                    // looked up again.
                    viewModel.setWord(it)

                }
            }
            // Returning false leaves the touch to the WebView, so scrolling and text selection
            // keep working.
            false
        }
    }

    private fun renderUI() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        viewModel.getStory(_id).observe(viewLifecycleOwner){

            data= it

            if(!pageLoaded){
                // Set WebView
                setWebView(data)

                (activity as AppCompatActivity?)?.supportActionBar?.setTitle(data.title)

                pageLoaded= !pageLoaded
            }


        }
    }

    private fun setWebView(item: LessonModel) {

        val htmlStart = "<html>"

        val head = "<head>" +
                "<link href=\"style.css\" type=\"text/css\" rel=\"stylesheet\" />" +
                "<link href=\"grammar.css\" type=\"text/css\" rel=\"stylesheet\" />" +
                "</head>"

        val content = "<body><div id=\"main_content\">" +
                item.content +
                "</div></body>"

        val htmlEnd = "</html>"

        val mData = "$htmlStart$head$content$htmlEnd"

        val mWebSettings = webView.settings
        mWebSettings.domStorageEnabled = true
        // Needed by the selection script that showDictionary runs.
        mWebSettings.javaScriptEnabled = true
        webView.webChromeClient = WebChromeClient()
        webView.loadDataWithBaseURL(
            "file:///android_asset/",
            mData,
            "text/html",
            "UTF-8",
            null
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing nativeAd makes the identity check in onAdLoaded return early for any ad
        // callback that arrives after the view is gone.
        nativeAd?.destroy()
        nativeAd = null
        _binding = null
        // A new view gets its page again.
        pageLoaded = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fav, menu)

        val favFull = menu.findItem(R.id.favFull)
        val favBorder = menu.findItem(R.id.favBorder)

        // Runs renderFav on every emission, so the icons follow favourite changes made through the
        // view model; the null check skips an emission with no lesson.
        viewModel.getStory(_id).observe(viewLifecycleOwner){
            it?.let {
                renderFav(it.favourite,favFull,favBorder)
            }
        }

    }

    /**
     * Only 1 counts as a favourite; null or any other value shows the border icon.
     */
    private fun renderFav(favourite: Int?, favFull: MenuItem, favBorder: MenuItem) {
        if (favourite == 1){
            favFull.isVisible= true
            favBorder.isVisible= false
        }else{
            favFull.isVisible= false
            favBorder.isVisible= true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.favFull){

            // The player is released on completion, so each tap gets its own short-lived player.
            MediaPlayer.create(requireContext(), R.raw.click_btn).apply { setOnCompletionListener { it.release() } }.start()

            // The icons are not changed here; they update only through the observer set up in
            // onCreateOptionsMenu.
            viewModel.deleteFav(_id)
            showToast(requireContext(),"Removed from Favourite")
        }
        if (item.itemId == R.id.favBorder) {

            MediaPlayer.create(requireContext(), R.raw.click_btn).apply { setOnCompletionListener { it.release() } }.start()

            viewModel.insertFav(_id)
            showToast(requireContext(),"Added to Favourite")
        }

        if (item.itemId == R.id.translate){
            showToast(requireContext(),"Long click on text to translate")
        }

        if (item.itemId == R.id.language_option){
            showDialogLang(requireContext())
        }

        // Every branch falls through to here, so handled items also return the superclass result.
        return super.onOptionsItemSelected(item)
    }

    private fun loadAdMob() {
        val myTemplate = binding.myTemplate

        // With no preloaded ads the template's visibility is not changed.
        if (nativeAds.isNotEmpty()){

            myTemplate.visibility = View.VISIBLE

            myTemplate.setNativeAd(nativeAds.random())

        }
    }


    private val TAG_ADS = "NativeAdActivity"

    private var nativeAd: NativeAd? = null
    private var nativeAdLayout: NativeAdLayout? = null
    private var adView: LinearLayout? = null

    private fun loadNativeAd(context: Context) {

        // The ad object is kept in a field so the listener can match callbacks against it and
        // onDestroyView can destroy it.
        nativeAd = NativeAd(context, ADS_ID)

        // Set a listener to get notified on changes or when the native ad is clicked.
        val nativeAdListener: NativeAdListener = object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                // Native ad finished downloading all assets.
                Log.e(TAG_ADS, "Native ad finished downloading all assets.")
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Native ad failed to load.
                Log.e(TAG_ADS, "Native ad failed to load: " + adError.errorMessage)
            }

            // Building the ad view waits for this callback, because the ad's text and
            // call-to-action are filled in only once it has loaded.
            override fun onAdLoaded(ad: Ad) {
                // Native ad is loaded and ready to be displayed.

                // Ignore callbacks for an ad that is not the current one.
                if (nativeAd == null || nativeAd != ad) {
                    return
                }

                // AD loaded callback.
                Log.e(TAG_ADS, "Native ad loaded.")
                // Call downloadMedia() to start loading the media.
                nativeAd!!.downloadMedia()
                // The view is still there: onDestroyView clears nativeAd, so the check above drops
                // a late callback.
                inflateAd(nativeAd!!, context,binding.nativeAdContainer)
            }

            override fun onAdClicked(ad: Ad) {
                // Native ad clicked.
                Log.d(TAG_ADS, "Native ad clicked!")
                // After user clicked nativeAd hide it.
                binding.nativeAdContainer.visibility = View.GONE
            }

            override fun onLoggingImpression(ad: Ad) {
                // Native ad impression
                Log.d(TAG_ADS, "Native ad impression logged!")
            }
        }

        // Request an ad.
        val loadAdConfig =
            nativeAd!!
                .buildLoadAdConfig()
                .withAdListener(nativeAdListener)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build()
        // The request is asynchronous; results arrive through the listener above.
        nativeAd!!.loadAd(loadAdConfig)
    }

    /**
     * Fills the given container with a newly inflated ad layout and binds the ad's fields to it.
     */
    private fun inflateAd(nativeAd: NativeAd, context: Context,nativeAdLayoutBinding: NativeAdLayout) {
        // Unregister last ad
        nativeAd.unregisterView()

        // add ad layout container
        this.nativeAdLayout = nativeAdLayoutBinding

        this.nativeAdLayout!!.visibility = View.VISIBLE

        // Inflate the ad layout into the container.
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false and then added explicitly on the next line.
        adView = inflater.inflate(
            R.layout.item_facebook_native_ad,
            this.nativeAdLayout, false
        ) as LinearLayout
        this.nativeAdLayout!!.addView(adView)

        // Add the Facebook's logo and attribution click notice to your layout.
        val adChoicesContainer = adView!!.findViewById<LinearLayout>(R.id.ad_choices_container)
        // The AdOptionsView is built from the ad and placed first in the ad-choices container
        // after clearing any earlier content.
        val adOptionsView = AdOptionsView(context, nativeAd, this.nativeAdLayout)
        adChoicesContainer.removeAllViews()
        adChoicesContainer.addView(adOptionsView, 0)

        // Create native UI using the ad metadata.
        val nativeAdIcon = adView!!.findViewById<MediaView>(R.id.native_ad_icon)
        val nativeAdTitle = adView!!.findViewById<TextView>(R.id.native_ad_title)
        val nativeAdMedia = adView!!.findViewById<MediaView>(R.id.native_ad_media)
        val nativeAdSocialContext = adView!!.findViewById<TextView>(R.id.native_ad_social_context)
        val nativeAdBody = adView!!.findViewById<TextView>(R.id.native_ad_body)
        val sponsoredLabel = adView!!.findViewById<TextView>(R.id.native_ad_sponsored_label)
        val nativeAdCallToAction = adView!!.findViewById<Button>(R.id.native_ad_call_to_action)

        // Set the Text.
        nativeAdTitle.text = nativeAd.advertiserName
        nativeAdBody.text = nativeAd.adBodyText
        nativeAdSocialContext.text = nativeAd.adSocialContext
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.visibility =
            if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
        nativeAdCallToAction.text = nativeAd.adCallToAction
        sponsoredLabel.text = nativeAd.sponsoredTranslation

        // Create a list of clickable views
        val clickableViews: MutableList<View> = ArrayList()
        // Only the title and the call-to-action button are made clickable; the body, social text
        // and label are not.
        clickableViews.add(nativeAdTitle)
        clickableViews.add(nativeAdCallToAction)

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
            adView!!, nativeAdMedia, nativeAdIcon, clickableViews
        )

    }

}
