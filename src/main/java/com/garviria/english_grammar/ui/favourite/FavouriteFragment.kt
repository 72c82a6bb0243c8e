/*
 * Shows the user's favourite lessons in a list that can be searched, with ads placed among them,
 * and opens the detail screen when a lesson is tapped. onCreateView calls setUpList, which builds
 * the adapter and observes the favourites LiveData. Each emission stores the list in lessons,
 * switches between an empty-state text and the list, and fills the adapter. When isAdMobOn is set,
 * placeholder items are inserted into the data; otherwise the adapter is wrapped in
 * FBNativeAdAdapter. Search filters the stored lessons, and taps turn an adapter position back
 * into a lesson id.
 */
package com.garviria.english_grammar.ui.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviria.english_grammar.ADS_ID
import com.garviria.english_grammar.DEFAULT_AD_ITEM_INTERVAL
import com.garviria.english_grammar.R
import com.garviria.english_grammar.data.model.LessonModel
import com.garviria.english_grammar.databinding.FragmentEssayBinding
import com.garviria.english_grammar.isAdMobOn
import com.garviria.english_grammar.ui.lessons.LessonsAdapter
import com.garviria.english_grammar.ui.lessons.LessonsViewModel
import com.garviria.english_grammar.util.FBNativeAdAdapter
import com.garviria.english_grammar.util.hideKeyboard

class FavouriteFragment : Fragment() {
    private var _binding: FragmentEssayBinding? = null
    private lateinit var lessonsAdapter: LessonsAdapter
    private lateinit var rv: RecyclerView
    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so requireActivity is only called on first use, once the fragment is attached.
     */
    private val lessonsViewModel: LessonsViewModel by lazy {
        ViewModelProvider(
            this,
            LessonsViewModel.Factory(requireActivity().application)
        ).get(LessonsViewModel::class.java)
    }
    /**
     * Keeps the last list from the observer, without ad items, so search always filters real
     * lessons and not the adapter's mixed data.
     */
    private var lessons: List<LessonModel> = listOf()
    private lateinit var searchView: SearchView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEssayBinding.inflate(inflater, container, false)
        // Without this call, onCreateOptionsMenu would never run and the search box would not
        // appear.
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.supportActionBar?.title = "Favourite"
        rv = binding.rvLesson
        setUpList()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu_search, menu)
        searchView = menu.findItem(R.id.search_item_view).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Each submit or text change refilters the full stored list rather than the
                // current results.
                lessonsAdapter.filter(query, lessons)
                activity?.hideKeyboard(activity!!.findViewById(R.id.search_item_view))
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                lessonsAdapter.filter(newText, lessons)
                return true
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, since the fragment can outlive its view.
        _binding = null
    }

    private fun setUpList() {
        lessonsAdapter =
            LessonsAdapter(requireContext(), object : LessonsAdapter.ClickListener {
                override fun onClickListener(position: Int) {
                    navigateWithPositionStory(position)
                }
            })
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)

        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed; every emission rebuilds the adapter data from scratch.
        lessonsViewModel.getAllFav().observe(viewLifecycleOwner) { list ->
            lessons = list
            if (list.isEmpty()) {
                binding.addFavTxt.visibility = View.VISIBLE
                rv.visibility = View.GONE
            } else {
                binding.addFavTxt.visibility = View.GONE
                rv.visibility = View.VISIBLE
                if (isAdMobOn) setUpListWithMobAds(list) else setUpListWithFbAds(list)
            }
        }
    }

    private fun setUpListWithMobAds(model: List<LessonModel>) {
        var i = 0
        val newList = arrayListOf<LessonModel>()
        val repeat = model.size
        var cardCount = 0
        val adCount = DEFAULT_AD_ITEM_INTERVAL
        while (i < repeat) {
            // An ad item goes in front of a lesson only after a full run of interval cards. With
            // an interval of 3 and five lessons, the result is L1 L2 L3 ad L4 L5, with no ad at
            // the start or end.
            if (cardCount == adCount) {
                newList.add(LessonModel(true))
                cardCount = 0
            }
            // The lesson objects from the LiveData list are changed in place, so real lessons are
            // marked non-ad, which keeps them distinct from the inserted placeholders.
            model[i].isAd = false
            newList.add(model[i])
            cardCount++
            i++
        }
        lessonsAdapter.data = newList
        rv.adapter = lessonsAdapter
    }

    private fun setUpListWithFbAds(model: List<LessonModel>) {
        var i = 0
        val newList = arrayListOf<LessonModel>()
        val repeat = model.size
        while (i < repeat) {
            model[i].isAd = false
            newList.add(model[i])
            i++
        }
        lessonsAdapter.data = newList
        // The wrapper gets the plain lesson list and the same interval, and places its own ads.
        val fbNativeAdAdapter: FBNativeAdAdapter = FBNativeAdAdapter.Builder.with(
            ADS_ID,
            lessonsAdapter,
            DEFAULT_AD_ITEM_INTERVAL
        ).build()

        // If the wrapper reports no items, the list is shown with the plain adapter instead.
        val adapterWithAds = if (fbNativeAdAdapter.itemCount == 0) {
            lessonsAdapter
        } else {
            fbNativeAdAdapter
        }
        rv.adapter = adapterWithAds
    }

    private fun navigateWithPositionStory(position: Int) {
        // position indexes the adapter's data, which in AdMob mode includes the ad placeholders,
        // so it must be the index in that mixed list. The id!! on the next line throws if the item
        // has no id.
        val lesson = lessonsAdapter.data[position]
        val idSelect = lesson.id!!
        val bundle = bundleOf()
        // The selected lesson id is passed to the detail destination under the key "ID".
        bundle.putInt("ID", idSelect)
        findNavController().navigate(R.id.action_nav_favourite_to_detailEssayFragment, bundle)
    }
}
