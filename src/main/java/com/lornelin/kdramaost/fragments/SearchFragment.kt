/*
 * Shows a search screen whose grid of videos comes from the view model's searchResults LiveData,
 * while text typed into searchInput flows through a debounced pipeline into the view model's saved
 * state under "QUERY" and into searchFilter. The adapter holds that same Filter object, so each
 * settled query is set on the instance the list uses. The keyboard is forced open in onResume and
 * hidden in onPause or when the list is touched.
 */
package com.lornelin.kdramaost.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.VideoListAdapter
import com.lornelin.kdramaost.data.Filter
import app.databinding.FragmentSearchBinding
import com.lornelin.kdramaost.utils.QueryTextWatcher
import app.viewmodel.ViewModelFactories
import com.lornelin.kdramaost.utils.adjustSpanCount
import com.lornelin.kdramaost.utils.hideKeyboard
import app.viewmodel2.RecentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

@ExperimentalCoroutinesApi
@FlowPreview
class SearchFragment : Fragment(){

    private val viewModel: RecentViewModel by viewModels { ViewModelFactories.createVideoFactory(requireActivity(), this)}
    private lateinit var binding: FragmentSearchBinding
    private val searchFilter = Filter("SEARCH")
    /**
     * Gets the same searchFilter object, so later changes to its query are made on the instance
     * this adapter holds.
     */
    private val adapter = VideoListAdapter(this, filter = searchFilter)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onPause() {
        super.onPause()
        binding.root.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Forces the soft keyboard up each time the screen resumes; onPause hides it again.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the enter transition until the first frame is about to draw, so it runs after the
        // views are laid out.
        postponeEnterTransition()
        view.doOnPreDraw { startPostponedEnterTransition() }

        binding.toolbar.setNavigationOnClickListener { view -> view.findNavController().navigateUp() }

        binding.setQuery(viewModel)
        binding.recyclerView.recyclerView.adapter = adapter

        binding.recyclerView.recyclerView.setOnTouchListener { v: View, _: MotionEvent? ->
            v.hideKeyboard()
        }
        val manager = binding.recyclerView.recyclerView.layoutManager as GridLayoutManager
        // The cast assumes the layout gives this RecyclerView a GridLayoutManager; any other
        // manager type would throw here.
        manager.adjustSpanCount(requireContext())

        viewModel.searchResults.observe(viewLifecycleOwner) { items->
            adapter.submitList(items)
        }

        binding.setClickHandler(View.OnClickListener {
            // Only the text is cleared here; the watcher on searchInput passes the change on as an
            // empty query, which also turns the clear button off.
            binding.searchInput.text?.clear()
        })

        // Runs in the view's lifecycleScope: the flow has no natural end, so collection lasts
        // until this view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Starts as "", so the first value through onEach hides the clear button before
            // anything is typed.
            val queryFlow = MutableStateFlow("")

            binding.searchInput.addTextChangedListener(QueryTextWatcher(queryFlow))

            // Toggle the clear button on every change, but only apply the query once typing settles
            queryFlow.onEach {
                binding.setIsActive(it.isNotEmpty())
            }.debounce(400).distinctUntilChanged().flowOn(Dispatchers.Default).collect {
                // Example: typing "ab" then "c" within 400 ms yields one value, "abc", 400 ms
                // after the last key; if "c" is typed and deleted inside that window, the settled
                // "ab" equals the previous value and distinctUntilChanged drops it.
                viewModel.savedStateHandle.set("QUERY", it)
                searchFilter.query = it
            }
        }
    }
}
