/*
 * Fills a RecyclerView with rows that are either lesson titles or native ad slots, chosen by each
 * item's isAd flag. The caller replaces the whole list by assigning data, and filter rebuilds that
 * same list in place from a full source list. Tapping a title row reports its adapter position
 * through ClickListener, so the caller has to look the lesson up in data, whose positions shift
 * after filtering. Ad rows show a random entry from the shared nativeAds list when it holds any.
 */
package com.garviria.english_grammar.ui.lessons

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.ads.nativetemplates.TemplateView
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.databinding.ItemAdsBinding
import com.garviria.english_grammar.databinding.ItemEssayBinding
import com.garviria.english_grammar.nativeAds
import java.util.Locale

class LessonsAdapter(private val context: Context, private val clickListener: ClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var template: TemplateView? = null

    interface ClickListener {
        fun onClickListener(position: Int)
    }

    var data: MutableList<LessonModel> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    /**
     * Empty text restores every lesson; otherwise it keeps titles containing the text, both
     * lowercased with Locale.ROOT, so "Past" matches "Simple past tense". A null title throws.
     */
    fun filter(text: String, allLessons: List<LessonModel>) {
        data.clear()
        if (text.isEmpty()) {
            data.addAll(allLessons)
        } else {
            allLessons.forEach {
                if (it.title!!.lowercase(Locale.ROOT)
                        .contains(text.lowercase(Locale.ROOT))
                ) {
                    data.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // A null isAd throws here, so every item placed in data needs the flag set.
        return if (data[position].isAd!!) {
            AD_TYPE
        } else {
            CONTENT_TYPE
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == CONTENT_TYPE) {
            ViewHolder(ItemEssayBinding.inflate(LayoutInflater.from(parent.context)))
        } else {
            return AdViewHolder(ItemAdsBinding.inflate(LayoutInflater.from(parent.context)))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) == CONTENT_TYPE) {
            (holder as ViewHolder).bind(position)
        } else if (getItemViewType(position) == AD_TYPE) {
            template = (holder as AdViewHolder).adTemplate
            if (nativeAds.isNotEmpty()) {
                template!!.setNativeAd(nativeAds.random())
            }
        }
    }


    inner class ViewHolder(private val binding: ItemEssayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            binding.txtTitle.text = data[position].title
            binding.cardView.setOnClickListener {
                // position is captured at bind time, so it refers to data as it was when this row
                // was last bound.
                clickListener.onClickListener(position)
            }
        }
    }

    companion object {
        // View type of a regular lesson row.
        const val CONTENT_TYPE = 1

        // View type of a native ad row.
        const val AD_TYPE = 2
    }


    inner class AdViewHolder(private val binding: ItemAdsBinding) : RecyclerView.ViewHolder(binding.root) {
        val adTemplate: TemplateView = binding.myTemplate
    }
}

/**
 * Cuts everything through the first newline plus one more character, then trims; with no newline,
 * indexOf gives -1, so only the first character is dropped.
 */
fun String.toFormat(): String {
    return this.substring(this.indexOf("\n") + 2).trim()
}
