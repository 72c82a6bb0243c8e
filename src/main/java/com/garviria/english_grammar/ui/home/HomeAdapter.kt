/*
 * Shows StoryTypeModel items in a RecyclerView, with each row either a category card or a native
 * ad slot, chosen by the item's isAd flag. getItemViewType decides the row kind, and both
 * onCreateViewHolder and onBindViewHolder go by it, so each view type always gets its matching
 * holder class. Assigning list swaps the data and rebinds every row. Category rows report taps by
 * position through ClickListener. Ad rows are filled from the shared nativeAds collection.
 */
package com.garviria.english_grammar.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.english_grammar.data.model.StoryTypeModel
import com.garviria.english_grammar.databinding.ItemAdsBinding
import com.garviria.english_grammar.databinding.ItemCategoryBinding
import com.garviria.english_grammar.nativeAds

class HomeAdapter(private val context: Context, private val clickListener: ClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set on each ad bind to that row's TemplateView, so it only ever refers to the most recently
     * bound ad row.
     */
    private var template : TemplateView ?=null

    companion object {
        const val CONTENT_TYPE = 1
        const val AD_TYPE = 2
    }

    var list: List<StoryTypeModel> = arrayListOf()
        set(newList) {
            field = newList
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        // isAd is force-unwrapped, so every item needs isAd set before it is shown, or this
        // throws.
        return if (list[position].isAd!!) AD_TYPE else CONTENT_TYPE
    }

    override fun getItemCount() = list.size

    /**
     * Any view type other than CONTENT_TYPE is built as an ad row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CONTENT_TYPE) {
            val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context))
            return ViewHolder(binding)
        } else {
            val binding = ItemAdsBinding.inflate(LayoutInflater.from(parent.context))
            AdViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            val vh: ViewHolder = holder as ViewHolder
            vh.bind(position)
        } else if (getItemViewType(position) == AD_TYPE){
            val vh: AdViewHolder = holder as AdViewHolder
            template = vh.adTemplate
            // A random loaded ad is picked on each bind, so scrolling an ad row back into view can
            // show a different ad; with none loaded the template is left unchanged.
            if (nativeAds.isNotEmpty())
                template!!.setNativeAd(nativeAds.random())
        }
    }

    inner class ViewHolder(private val binding: ItemCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // The position captured here is what the listener receives, and it indexes list
            // directly.
            binding.txtTitle.text=list[position].name
            // For example, a count of 12 is shown as "12 Lessons".
            binding.txtDesc.text=list[position].count.toString()+" Lessons"
            binding.cardView.setOnClickListener {
                clickListener.onClickListener(position)
            }
        }
    }


    inner class AdViewHolder(private val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root) {
        val adTemplate: TemplateView = binding.myTemplate
    }

    interface ClickListener {
        fun onClickListener(position: Int)
    }

}
