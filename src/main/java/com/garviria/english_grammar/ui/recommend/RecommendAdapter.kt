/*
 * Turns a list of AppModel entries into RecyclerView rows that show a name, a subtitle and an
 * image loaded by Glide, and reports row taps back through ClickListener by position. The owner
 * sets allApp, which replaces the whole list and triggers a redraw. getItemCount,
 * onCreateViewHolder and onBindViewHolder all read that same list, so a position given to the
 * listener indexes allApp as it stood when the row was bound.
 */
package com.garviria.english_grammar.ui.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.english_grammar.nativeAds
import com.garviria.english_grammar.data.model.AppModel
import com.garviria.english_grammar.databinding.ItemAdsBinding
import com.garviria.english_grammar.databinding.ItemAppBinding
import kotlin.collections.random

class RecommendAdapter(
    private val context: Context,
    private val clickListener: ClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list is the only way rows change, and each assignment redraws every row with
     * no per-item diff.
     */
    var allApp: List<AppModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        const val CONTENT_TYPE = 1
        const val AD_TYPE = 2
    }

    private var template: TemplateView? = null

    override fun getItemViewType(position: Int): Int {
        return if (position==0) CONTENT_TYPE else CONTENT_TYPE
    }

    interface ClickListener {
        fun onClickListener(position: Int)
    }

    override fun getItemCount(): Int {
        return allApp.size
    }

    /**
     * The holder type follows viewType, and any value other than CONTENT_TYPE gets an ad holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            CONTENT_TYPE -> {
                viewHolder = ViewHolder(
                    ItemAppBinding.inflate(layoutInflater)
                )
            }
            else -> {
                viewHolder = AdViewHolder(
                    ItemAdsBinding.inflate(layoutInflater)
                )
            }
        }
        return viewHolder
    }

    /**
     * Dispatches on the same getItemViewType that chose the holder in onCreateViewHolder, so the
     * casts below match the holder that was built.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            CONTENT_TYPE -> {
                val contentHolder = holder as ViewHolder
                contentHolder.bind(position)
            }
            AD_TYPE -> {
                val adViewHolder = holder as AdViewHolder
                template = adViewHolder.adTemplate
                if (nativeAds.isNotEmpty()) {
                    template!!.setNativeAd(nativeAds.random())
                }
            }
        }
    }


    inner class ViewHolder(private val binding: ItemAppBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The click lambda captures the position at bind time, and the receiver uses that number
         * to look up allApp.
         */
        fun bind(position: Int) {
            binding.name.text = allApp[position].name
            binding.sub.text = allApp[position].sub
            Glide.with(context).load(allApp[position].image).into(binding.imageView)

            binding.cardView.setOnClickListener {
                clickListener.onClickListener(position)
            }
        }

    }

    inner class AdViewHolder(private val binding: ItemAdsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val adTemplate: TemplateView = binding.myTemplate
    }

}
