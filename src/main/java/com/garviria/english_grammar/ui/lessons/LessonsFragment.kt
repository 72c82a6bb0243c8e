/*
 * Lists the lessons returned for the id passed as the "ID" argument, and opens the detail screen
 * for a tapped lesson. Each LiveData emission from LessonsViewModel is kept as the full list for
 * search and sets the action bar title to the first lesson's type. The list is then laid out
 * either with inline AdMob placeholder rows or through FBNativeAdAdapter, as isAdMobOn decides.
 * The search menu filters the adapter against the kept full list on every submit and keystroke.
 */
package com.garviria.english_grammar.ui.lessons

import android.os.Bundle
import android.util.Log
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
import com.garviria.english_grammar.util.FBNativeAdAdapter
import com.garviria.english_grammar.util.hideKeyboard

class LessonsFragment : Fragment() {


    private var _binding: FragmentEssayBinding? = null

    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var _id: Int = 0
    private lateinit var lessonsAdapter: LessonsAdapter
    private lateinit var rv: RecyclerView
    private lateinit var searchView: SearchView
    private var lessons: List<LessonModel> = emptyList()

    /**
     * Created on first use, so requireActivity() runs only after the fragment is attached; the
     * provider returns the same instance across configuration changes.
     */
    private val lessonsViewModel: LessonsViewModel by lazy {
        val viewModelFactory = LessonsViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, viewModelFactory).get(LessonsViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEssayBinding.inflate(inflater, container, false)
        val root: View = binding.root
        setHasOptionsMenu(true)
        rv = binding.rvLesson
        // A missing arguments bundle throws here, while a bundle without the "ID" key reads as 0.
        _id = arguments?.getInt("ID")!!
        setUpList()
        Log.d("tagg", "onCreateView: ----------------------------")

        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu_search, menu)
        searchView =
            menu.findItem(R.id.search_item_view).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                lessonsAdapter.filter(query, lessons)
                if (activity != null) {
                    activity!!.hideKeyboard(activity!!.findViewById(R.id.search_item_view))
                }
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                lessonsAdapter.filter(newText, lessons)
                return true
            }

        })
    }


    private fun setUpList() {
        lessonsAdapter = LessonsAdapter(
            requireContext(),
            object : LessonsAdapter.ClickListener {
                override fun onClickListener(position: Int) {
                    navigateWithPositionStory(position)
                }
            })
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        lessonsViewModel.getLessons(_id).observe(viewLifecycleOwner) {
            lessons = it
            (activity as AppCompatActivity?)?.supportActionBar?.title = it.firstOrNull()?.type
            if (isAdMobOn) setUpListWithMobAds(it)
            else setUpListWithFbAds(it)
        }

    }

    /**
     * Inserts an ad placeholder before each lesson that starts a new group of
     * DEFAULT_AD_ITEM_INTERVAL lessons. With an interval of 3 and 7 lessons the order is L1 L2 L3
     * ad L4 L5 L6 ad L7, and no ad follows the final group.
     */
    private fun setUpListWithMobAds(model: List<LessonModel>) {

        var c = 0
        val tempData: MutableList<LessonModel> = arrayListOf()
        model.forEachIndexed { index, data ->
            if (c == DEFAULT_AD_ITEM_INTERVAL) {
                c = 0
                tempData.add(LessonModel(true))
            }
            // Setting false on each lesson means the adapter's isAd check never meets a null.
            data.isAd = false
            tempData.add(data)
            c++
        }
        lessonsAdapter.data = tempData
        rv.adapter = lessonsAdapter
    }

    private fun setUpListWithFbAds(model: List<LessonModel>) {
        val localData: MutableList<LessonModel> = arrayListOf()

        model.forEachIndexed { index, data ->
            data.isAd = false
            localData.add(data)
        }
        lessonsAdapter.data = localData
        val adapter = FBNativeAdAdapter.Builder.with(
            ADS_ID,
            lessonsAdapter,
            DEFAULT_AD_ITEM_INTERVAL
        ).build()
        // When the wrapper reports no rows, the plain lessons adapter is attached directly.
        if (adapter.itemCount == 0) rv.adapter = lessonsAdapter
        else rv.adapter = adapter
    }

    /**
     * position indexes the adapter's current data, which after a search is the filtered list; that
     * lesson's id goes to the detail screen as "ID".
     */
    private fun navigateWithPositionStory(position: Int) {
        val el = lessonsAdapter.data[position].id
        val bundle = bundleOf(
            "ID" to el!!
        )
        // Hides the keyboard first so it does not stay open over the detail screen.
        requireContext().hideKeyboard(requireView())
        findNavController().navigate(
            R.id.action_lessonsFragment_to_detailEssayFragment,
            bundle
        )

    }

}
