/*
 * Shows the list from the activity-scoped ConfirmedViewModel. Each LiveData emission hides the
 * spinner and shows the list sorted by name ascending. The filter menu item opens a dialog whose
 * radio choice re-sorts the list kept in confirmList. Tapping an item opens InstalledPrvwActivity
 * with the package and version extras. An OK result redraws from ConfirmUnconfirmSingleton's list,
 * keeping the chosen sort.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.quavotix.appupate.wbstatus.R
import com.quavotix.appupate.wbstatus.databinding.FragmentConfirmedBinding
import com.quavotix.appupate.wbstatus.databinding.SortPopUp1Binding
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.InstalledPrvwActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.softwareUpdate.viewModels.ConfirmedViewModel
import com.quavotix.appupate.wbstatus.utils.ConfirmUnconfirmSingleton
import com.quavotix.appupate.wbstatus.utils.SMAdUtils

/** The confirmed tab of the pending updates: apps whose store version is newer, or not given. */
class ConfirmedFragment : Fragment() {
    private lateinit var binding: FragmentConfirmedBinding
    /**
     * The last unsorted list shown; the sort dialog re-sorts this list.
     */
    var confirmList: List<AppDetails1> = ArrayList()
    /**
     * Key of the user's last sort choice. It stays empty until one is picked, and the dialog then
     * pre-checks name ascending.
     */
    var checkedSort = ""
    val REQUEST_CODE_INSTALLED_PRVW = 123
    internal lateinit var confirmedAdapter: ConfirmUpdateAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentConfirmedBinding.inflate(layoutInflater, container, false)
        // One Intent is built per view and reused for every tap. Each tap overwrites the same four
        // extras before starting the activity.
        val intent = Intent(requireContext(), InstalledPrvwActivity::class.java)
        confirmedAdapter = ConfirmUpdateAdapter { _, packageName, currentVersion, availableVersion ->
            intent.putExtra("packg", packageName)
            intent.putExtra("vrsn", currentVersion)
            intent.putExtra("avlableVrsn", availableVersion)
            intent.putExtra("type", "confirm")
            startActivityForResult(intent, REQUEST_CODE_INSTALLED_PRVW)
        }
        confirmedAdapter.setContext(requireActivity())
        binding.rvConfirmed.adapter = confirmedAdapter
        SMAdUtils.showAdaptiveAds(requireActivity(), binding.confirmAd)
        // Scoped to the activity, so the data outlives this fragment's view. Observing with
        // viewLifecycleOwner stops delivery when the view is destroyed.
        ViewModelProvider(requireActivity())[ConfirmedViewModel::class.java].confirmUpdate.observe(viewLifecycleOwner) {
            binding.prgConfirm.visibility = View.GONE
            // Each emission sorts by name ascending, whatever checkedSort holds.
            show(it, "nameAsc")
        }
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.filter_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Other items return false so other menu providers can handle them.
                if (menuItem.itemId != R.id.filter) return false
                loadPopUp()
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        return binding.root
    }

    /** Shows the list in the chosen order; a package listed twice shows once. */
    private fun show(list: List<AppDetails1>, sortBy: String) {
        confirmList = list
        // Unknown keys, including the empty start value, fall back to name ascending.
        val sorted = when (sortBy) {
            "nameDsc" -> list.sortedByDescending { it.appName }
            "sizeAsc" -> list.sortedBy { it.appSize }
            "sizeDsc" -> list.sortedByDescending { it.appSize }
            "dateAsc" -> list.sortedBy { it.installedDate }
            "dateDsc" -> list.sortedByDescending { it.installedDate }
            else -> list.sortedBy { it.appName }
        }
        // distinctBy keeps the first entry per package in sorted order, so which duplicate
        // survives depends on the sort. With sizeDsc, the larger entry is kept.
        confirmedAdapter.setUpdateList(sorted.distinctBy { it.pckgName })
    }

    private fun loadPopUp() {
        val popUp = SortPopUp1Binding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(popUp.root).create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        SMAdUtils.showAdaptiveAds(requireActivity(), popUp.llSort1PopUpAds)
        val keys = mapOf(R.id.rbNameAsc to "nameAsc", R.id.rbNameDsc to "nameDsc", R.id.rbsizeAsc to "sizeAsc",
            R.id.rbsizeDsc to "sizeDsc", R.id.rbdateAsc to "dateAsc", R.id.rbdateDsc to "dateDsc")
        // check runs before the listener is attached, so pre-selecting the current choice neither
        // re-sorts nor closes the dialog.
        popUp.radioGroup.check(keys.entries.firstOrNull { it.value == checkedSort }?.key ?: R.id.rbNameAsc)
        popUp.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            checkedSort = keys[checkedId] ?: return@setOnCheckedChangeListener
            dialog.dismiss()
            show(confirmList, checkedSort)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The detail removed an uninstalled app from the shared list: show what is left.
        if (requestCode == REQUEST_CODE_INSTALLED_PRVW && resultCode == Activity.RESULT_OK) {
            // A null shared list is shown as an empty list.
            show(ConfirmUnconfirmSingleton.confirmAppList ?: ArrayList(), checkedSort)
        }
    }
}
