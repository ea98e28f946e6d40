/*
 * Shows the confirmed and unconfirmed fragments as two tabs in a ViewPager2. Each tab title
 * carries a pending count. The counts come from a ConfirmedViewModel scoped to the host activity.
 * Each new pendingCounts value builds a new pair of fragments and a new pager adapter, and binds a
 * fresh TabLayoutMediator.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.FragmentHostBinding
import com.quavotix.appupate.wbstatus.softwareUpdate.model.PendingModel
import com.quavotix.appupate.wbstatus.softwareUpdate.viewModels.ConfirmedViewModel

class HostFragment : Fragment() {

    private lateinit var binding: FragmentHostBinding
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHostBinding.inflate(layoutInflater, container, false)

        // With activity scope, this is the same ViewModel instance that other fragments of this
        // activity get, so their updates to the counts reach these titles.
        val viewModel = ViewModelProvider(requireActivity())[ConfirmedViewModel::class.java]
        // Observing with viewLifecycleOwner stops the updates once this fragment's view is
        // destroyed.
        viewModel.pendingCounts
            .observe(viewLifecycleOwner) { counts: PendingModel ->
                val titles = listOf(
                    resources.getString(R.string.confirmed) + "(" + counts.confirmUpdate + ")",
                    resources.getString(R.string.unconfirmed) + "(" + counts.unConfirmUpdate + ")"
                )

                val fragments: List<Fragment> = listOf(
                    ConfirmedFragment(),
                    UnconfirmedFragment()
                )

                // Every emission swaps in a new adapter with new fragment instances instead of
                // reusing the old pages.
                binding.vpHomeTab.adapter = HostTabPagerAdapter(fragments, this)

                // Titles are indexed by pager position, so their order must match the fragments
                // list. The mediator of an earlier emission is detached first.
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(binding.homeTab, binding.vpHomeTab) { tab, position ->
                    tab.text = titles[position]
                }.also { it.attach() }
            }

        return binding.root
    }
}
