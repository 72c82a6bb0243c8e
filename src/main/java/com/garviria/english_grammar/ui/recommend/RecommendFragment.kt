/*
 * Runs the recommended-apps screen: it sets up the action bar and observes the list the ViewModel
 * supplies for the "english_grammar" id. When that list is empty it shows a fixed scroll view of
 * app buttons; otherwise it fills the RecyclerView through RecommendAdapter. Every tap, whether on
 * a list row or a fixed button, ends in intentToAppStore, which opens a store details page for a
 * package id. The view binding exists only between onCreateView and onDestroyView.
 */
package com.garviria.english_grammar.ui.recommend

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garviria.english_grammar.R
import com.garviria.english_grammar.data.model.AppModel
import com.garviria.english_grammar.databinding.FragmentRecommendBinding

class RecommendFragment : Fragment() {

    private var _binding: FragmentRecommendBinding? = null

    /**
     * Throws if read outside the view's lifetime, because _binding is null before onCreateView and
     * after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Created on first access through the Factory, and ViewModelProvider keys it to this fragment,
     * so configuration changes reuse the same instance and its single refresh.
     */
    private val viewModel: RecommendViewModel by lazy {
        ViewModelProvider(this, RecommendViewModel.Factory(requireActivity().application)).get(
            RecommendViewModel::class.java
        )
    }

    private var lessons: List<AppModel> = emptyList()

    private lateinit var rv: RecyclerView

    private lateinit var adapter: RecommendAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (requireActivity() as AppCompatActivity).supportActionBar!!.apply {
            show()
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.recommend)
        }
        _binding = FragmentRecommendBinding.inflate(inflater, container, false)

        rv = binding.rv

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // binding reads inside never reach the cleared _binding. Each non-empty emission builds a
        // fresh adapter instead of updating the old one.
        viewModel.getAllApp("english_grammar").observe(viewLifecycleOwner, {
            lessons = it
            if (lessons.isEmpty()) {
                binding.scrollView.visibility = View.VISIBLE
                binding.rv.visibility = View.GONE
            } else {
                binding.scrollView.visibility = View.GONE
                binding.rv.visibility = View.VISIBLE
                setUpList()
            }

        })

        setOnClick()
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpList() {
        adapter = RecommendAdapter(requireContext(),
            object : RecommendAdapter.ClickListener {
                override fun onClickListener(position: Int) {
                    navigateWithPositionStory(position)
                }
            })

        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.setHasFixedSize(true)
        adapter.allApp = lessons
        rv.adapter = adapter
    }

    /**
     * Looks up the tapped row in the adapter's list and passes its id, as text, as the package
     * suffix.
     */
    private fun navigateWithPositionStory(position: Int) {
        intentToAppStore(adapter.allApp[position].id.toString())
    }

    private fun setOnClick() {
        binding.b1Listening.setOnClickListener {
            intentToAppStore("b1listening")
        }

        binding.speak.setOnClickListener {
            intentToAppStore("learn_english_speaking")
        }

        binding.englishConversation.setOnClickListener {
            intentToAppStore("english_conversation")
        }

        binding.ieltsListening.setOnClickListener {
            intentToAppStore("ielts_listening")
        }

        binding.eDictation.setOnClickListener {
            intentToAppStore("edictation")
        }

        binding.ieltsSpeaking.setOnClickListener {
            intentToAppStore("ielts_speaking")
        }

    }

    /**
     * The id is appended to a fixed package prefix, so "edictation" yields that prefix followed by
     * edictation in the market URI. If no installed app handles the market scheme, resolveActivity
     * returns null and the tap does nothing.
     */
    private fun intentToAppStore(appId: String) {
        val uri =
            Uri.parse("market://details?id=com.garviria.$appId")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        if (goToMarket.resolveActivity(requireActivity().packageManager) != null) {
            startActivity(goToMarket)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
