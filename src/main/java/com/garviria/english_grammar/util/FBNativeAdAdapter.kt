/*
 * Maps each outer list position either to an ad row or to a position in the wrapped adapter. For
 * non-ad rows it forwards view types, holder creation and binding to that adapter. Ad rows start
 * as empty NativeAdLayout containers and fill themselves when their own ad request succeeds. Only
 * a full data change of the wrapped adapter reaches this adapter. Instances come from
 * Builder.with(...).build(). Example: 7 items with interval 3 give 7 + 6/3 = 9 rows, as AdsTest
 * expects.
 */
package com.garviria.english_grammar.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import com.garviria.english_grammar.R

/**
 * Wraps a list's adapter and puts one Audience Network native ad row after every interval items
 * of it, except after the last. The wrapped adapter binds its rows with its own positions.
 */
class FBNativeAdAdapter private constructor(
    private val placementId: String,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val interval: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Registered once per adapter. Only onChanged is overridden, so the wrapped adapter's
     * notifyDataSetChanged reaches the list, while its range notifications are not passed on.
     */
    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
        })
    }

    /**
     * With interval 3 the cycle is 4 rows, and positions 3, 7, 11 are ads since (3+1)%4 == 0.
     * interval must be positive, because getItemCount divides by it.
     */
    private fun isAd(position: Int) = (position + 1) % (interval + 1) == 0

    /**
     * Subtracts the ad rows before the position. Example: position 5 with interval 3 has 5/4 = 1
     * ad before it, so it is inner item 4. Only called for non-ad positions.
     */
    private fun itemPosition(position: Int) = position - position / (interval + 1)

    // As with the AdMob rows, no ad row ends the list.
    override fun getItemCount() = adapter.itemCount + maxOf(adapter.itemCount - 1, 0) / interval

    /**
     * Ad rows report AD_TYPE; other rows report the wrapped adapter's own type for their inner
     * position. The wrapped adapter must therefore never use 900 itself.
     */
    override fun getItemViewType(position: Int) =
        if (isAd(position)) AD_TYPE else adapter.getItemViewType(itemPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Non-ad holders come from the wrapped adapter, so they return to its own onBindViewHolder
        // below.
        if (viewType != AD_TYPE) return adapter.onCreateViewHolder(parent, viewType)
        val container = NativeAdLayout(parent.context)
        // Each new ad holder starts its own request at creation. A recycled ad holder keeps
        // whatever ad it already shows, since binding does nothing for ads.
        loadAd(container)
        return object : RecyclerView.ViewHolder(container) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Ad rows are skipped; their content comes only from loadAd's listener.
        if (!isAd(position)) adapter.onBindViewHolder(holder, itemPosition(position))
    }

    /**
     * The row stays empty until the ad loads, then shows it in item_facebook_native_ad.
     */
    private fun loadAd(container: NativeAdLayout) {
        // One NativeAd per container. The listener below closes over it to read the loaded fields.
        val nativeAd = NativeAd(container.context, placementId)
        val listener = object : NativeAdListener {
            override fun onAdLoaded(ad: Ad) {
                // Inflated against the container for its layout params, then added by hand, so the
                // view appears only after a successful load.
                val adView = LayoutInflater.from(container.context)
                    .inflate(R.layout.item_facebook_native_ad, container, false)
                container.addView(adView)
                adView.findViewById<TextView>(R.id.native_ad_title).text = nativeAd.advertiserName
                adView.findViewById<TextView>(R.id.native_ad_body).text = nativeAd.adBodyText
                adView.findViewById<TextView>(R.id.native_ad_social_context).text = nativeAd.adSocialContext
                adView.findViewById<TextView>(R.id.native_ad_sponsored_label).text = nativeAd.sponsoredTranslation
                val callToAction = adView.findViewById<Button>(R.id.native_ad_call_to_action)
                callToAction.text = nativeAd.adCallToAction
                // Registers the whole ad view with its media and icon views, naming only the
                // call-to-action button as a clickable view.
                nativeAd.registerViewForInteraction(
                    adView,
                    adView.findViewById<MediaView>(R.id.native_ad_media),
                    adView.findViewById<MediaView>(R.id.native_ad_icon),
                    listOf<View>(callToAction)
                )
            }

            // A failed load does nothing, so that row stays an empty container.
            override fun onError(ad: Ad, adError: AdError) {}
            override fun onMediaDownloaded(ad: Ad) {}
            override fun onAdClicked(ad: Ad) {}
            override fun onLoggingImpression(ad: Ad) {}
        }
        // The request starts as soon as the holder is created, before the row is bound or shown.
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build())
    }

    /**
     * The adapter's constructor is private, so this builder is the only way to make one; with() is
     * its entry point.
     */
    class Builder private constructor(
        private val placementId: String,
        private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val interval: Int
    ) {
        fun build() = FBNativeAdAdapter(placementId, adapter, interval)

        companion object {
            fun with(placementId: String, adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, interval: Int) =
                Builder(placementId, adapter, interval)
        }
    }

    companion object {
        /**
         * View type for ad rows; the wrapped adapter's types must differ from it.
         */
        private const val AD_TYPE = 900
    }
}
