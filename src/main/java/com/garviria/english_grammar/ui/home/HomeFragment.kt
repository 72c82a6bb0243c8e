/*
 * Builds the home screen, which shows lesson categories and can switch to a searchable lesson
 * list. onCreateView inflates the binding and stores every emitted lesson in lessonSearch, the
 * source for search. It then calls setUpList, which creates both adapters and rebuilds the
 * category list on each non-empty emission of types. When isAdMobOn is set, ad placeholder rows go
 * inline; otherwise the list is wrapped by FBNativeAdAdapter. Typing in the menu search view
 * filters lessonsAdapter and toggles which RecyclerView is visible, and taps in either list
 * navigate with an "ID" bundle.
 */
package com.garviria.english_grammar.ui.home

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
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
import com.garviria.english_grammar.data.model.StoryTypeModel
import com.garviria.english_grammar.databinding.FragmentHomeBinding
import com.garviria.english_grammar.isAdMobOn
import com.garviria.english_grammar.ui.lessons.LessonsAdapter
import com.garviria.english_grammar.util.FBNativeAdAdapter
import com.garviria.english_grammar.util.hideKeyboard

class HomeFragment : Fragment() {

    /**
     * Lazy, so requireActivity is first called only on first use, after the fragment is attached.
     */
    private val homeViewModel by lazy {
        ViewModelProvider(this, HomeViewModel.Factory(requireActivity().application))[HomeViewModel::class.java]
    }
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: FragmentHomeBinding? = null
    private lateinit var rv:RecyclerView
    private lateinit var lessonsAdapter: LessonsAdapter
    private lateinit var homeAdapter: HomeAdapter
    private lateinit var searchView: SearchView
    /**
     * Stays empty until the lessons LiveData first emits, so an earlier search filters against
     * nothing.
     */
    private var lessonSearch: List<LessonModel> = emptyList()
    private lateinit var rvSearch: RecyclerView

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is not called and the search view never exists.
        setHasOptionsMenu(true)
        _binding = FragmentHomeBinding.inflate(inflater,container,false)
        val view = binding.root
        rv = binding.rvHome
        rvSearch = binding.rvLesson

        homeViewModel.getAllLessons().observe(viewLifecycleOwner){ allLesson ->
            for (i in allLesson.indices) {
                // Each lesson is marked as a non-ad row before it becomes searchable.
                allLesson[i].isAd = false
            }
            lessonSearch = allLesson
        }

        // Must run after rv and rvSearch are assigned, because it configures both.
        setUpList()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Registered with this fragment as lifecycle owner, so the back interception follows the
        // fragment's lifecycle instead of outliving it.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    fun onBackPressed(){
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle("Do you want to close ${getString(R.string.app_name)}?")

        dialogBuilder.setPositiveButton("Close", DialogInterface.OnClickListener {
                _, _ ->
            activity?.finish()
        })
        dialogBuilder.setNegativeButton("Help Us! Rate 5 Star", DialogInterface.OnClickListener {
                _, _ ->
            val uri = Uri.parse("market://details?id=com.garviria.english_grammar")
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            // If no app can open the store link, tapping the button only dismisses the dialog.
            if (goToMarket.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(goToMarket)
            }
        })
        dialogBuilder.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu_search, menu)
        val searchItem: MenuItem = menu.findItem(R.id.search_item_view)
        searchView = searchItem.actionView as SearchView
        // The listener relies on lessonsAdapter having already been created by setUpList.
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                lessonsAdapter.filter(query, lessonSearch)
                activity?.hideKeyboard(activity!!.findViewById(R.id.search_item_view))
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                lessonsAdapter.filter(newText, lessonSearch)
                // Non-empty text shows the search results and hides the category list; clearing
                // the text reverses this.
                if (newText.isNotEmpty()){
                    rvSearch.visibility = View.VISIBLE
                    rv.visibility = View.GONE
                }
                if (newText.isEmpty()){
                    rvSearch.visibility = View.GONE
                    rv.visibility = View.VISIBLE
                }
                return true
            }

        })
    }

    private fun setUpList() {
        lessonsAdapter = LessonsAdapter(requireContext(), object : LessonsAdapter.ClickListener{
            override fun onClickListener(position: Int) {
                navigateWithPositionStorySearch(position)
            }
        })

        homeAdapter = HomeAdapter(requireContext(), object : HomeAdapter.ClickListener{
            override fun onClickListener(position: Int) {
                navigateWithPositionStory(position)
            }
        })

        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)
        rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)
        rvSearch.setHasFixedSize(true)
        rvSearch.adapter = lessonsAdapter

        homeViewModel.getTypes().observe(viewLifecycleOwner) { type ->
            if (type.isNotEmpty()) {
                if (isAdMobOn) {
                    setUpListWithMobAds(type)
                } else {
                    setUpListWithFbAds(type)
                }
            }
        }
    }

    private fun setUpListWithFbAds(type: List<StoryTypeModel>){
        // Here the home list holds content rows only; the wrapper adds ads every
        // DEFAULT_AD_ITEM_INTERVAL items.
        val mixedList : MutableList<StoryTypeModel> = arrayListOf()
        for (pos in type.indices){
            type[pos].isAd = false
            mixedList.add(type[pos])
        }
        homeAdapter.list = mixedList

        val adapter = FBNativeAdAdapter.Builder.with(ADS_ID,
            homeAdapter,
            DEFAULT_AD_ITEM_INTERVAL
        ).build()
        Log.d("tagg", "setUpListWithFbAds: ${adapter.itemCount}")

        // If the wrapper reports no items, homeAdapter is attached directly instead.
        if (adapter.itemCount == 0) rv.adapter = homeAdapter
        else rv.adapter = adapter
    }

    private fun setUpListWithMobAds(type: List<StoryTypeModel>){
        // dummied counts content rows since the last placeholder. For example, with an interval of
        // 3 and seven types, the list becomes T0 T1 T2 AD T3 T4 T5 AD T6. A placeholder is added
        // only before a following content row, so the list never ends with an ad.
        var dummied = 0
        val mixedList : MutableList<StoryTypeModel> = arrayListOf()
        for (pos in type.indices) {
            if (dummied == DEFAULT_AD_ITEM_INTERVAL){
                dummied = 0
                mixedList.add(StoryTypeModel(true))
            }

            type[pos].isAd = false
            mixedList.add(type[pos])
            dummied++

        }
        homeAdapter.list = mixedList

        rv.adapter = homeAdapter
    }

    private fun navigateWithPositionStory(position: Int) {
        // position indexes homeAdapter.list, including any placeholder rows, so it matches the
        // inline list built by setUpListWithMobAds.
        val id = homeAdapter.list[position].id
        val bundle = bundleOf(
            "ID" to id
        )
        val nav = findNavController()
        nav.navigate(R.id.action_nav_home_to_lessonsFragment, bundle)
    }

    private fun navigateWithPositionStorySearch(position: Int) {
        // Indexes the filtered results held by lessonsAdapter, not lessonSearch, and force-unwraps
        // the lesson id.
        val id = lessonsAdapter.data[position].id!!
        val bundle = bundleOf(
            "ID" to id
        )
        val nav = findNavController()
        // The keyboard is hidden before navigating away from the search.
        requireContext().hideKeyboard(requireView())
        nav.navigate(R.id.action_nav_home_to_detailEssayFragment, bundle)
    }
}
