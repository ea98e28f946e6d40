/*
 * Shows the apps held in an activity-scoped view model's unconfirmed list and lets the user
 * re-sort them from a popup. onCreateView inflates the binding, builds the adapter, observes the
 * view model and registers the filter menu. The observer copies each emission into unConfirmList,
 * which the popup sorts later read. Tapping a row opens InstalledPrvwActivity for a result, and a
 * successful result reloads the list from ConfirmUnconfirmSingleton. Every path to the adapter
 * drops repeated package names, keeping the first entry in sorted order.
 */
package com.quavotix.appupate.wbstatus.softwareUpdate.fragments

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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
import com.quavotix.appupate.wbstatus.databinding.FragmentUncofirmedBinding
import com.quavotix.appupate.wbstatus.databinding.SortPopUp1Binding
import com.quavotix.appupate.wbstatus.softwareUpdate.activities.InstalledPrvwActivity
import com.quavotix.appupate.wbstatus.softwareUpdate.model.AppDetails1
import com.quavotix.appupate.wbstatus.softwareUpdate.viewModels.UnconfirmViewModel
import com.quavotix.appupate.wbstatus.utils.ConfirmUnconfirmSingleton
import com.quavotix.appupate.wbstatus.utils.SMAdUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UnconfirmedFragment :
    Fragment() {
    private lateinit var binding: FragmentUncofirmedBinding
    /**
     * Source list for sortApps. The observer and onActivityResult replace it wholesale and nothing
     * sorts it in place, so each popup sort starts from the order of the last list assigned.
     */
    var unConfirmList: ArrayList<AppDetails1> = ArrayList()
     /**
      * Empty until the user picks a sort, and loadPopUp then pre-checks name ascending; later it
      * holds one of the six keys that sortApps matches.
      */
     var checkedSort = ""
     /**
      * Matched in onActivityResult so that only results from InstalledPrvwActivity reload the
      * list.
      */
     val REQUEST_CODE_INSTALLED_PRVW = 123
    internal lateinit var unConfirmedAdapter: UnConfirmedAdapter
    /**
     * Assigned only in onActivityResult, so reading it before a successful result throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProgressDialog: ProgressDialog


    private fun setAdapter() {
        // One Intent serves every tap. putExtra overwrites the same four keys each time, so each
        // launch carries only the tapped row's values.
        val intent = Intent(requireContext(), InstalledPrvwActivity::class.java)
        unConfirmedAdapter =
            UnConfirmedAdapter { _, pckgName, crrVersion, avlbVersion ->
                // The extras InstalledPrvwActivity reads; "unconfirmed" tells it which list the item came from.
                intent.putExtra("packg", pckgName)
                intent.putExtra("vrsn", crrVersion)
                intent.putExtra("avlableVrsn", avlbVersion)
                intent.putExtra("type", "unconfirmed")

                startActivityForResult(intent, REQUEST_CODE_INSTALLED_PRVW)
            }
        // The adapter gets the activity before it is attached to the RecyclerView on the next
        // line.
        unConfirmedAdapter.setContext(requireActivity())
        binding.rvUnconfirmed.adapter = unConfirmedAdapter
        SMAdUtils.showAdaptiveAds(requireActivity(), binding.unconfirmedAd)
    }

    /**
     * Tied to viewLifecycleOwner at RESUMED, so the filter item shows only while the view is
     * resumed and is removed when the view is destroyed. Re-creating the view therefore does not
     * stack duplicate menu items.
     */
    private fun setMenu() {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.filter_menu, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                when (menuItem.itemId) {
                    R.id.filter -> {
                        loadPopUp()
                        return true
                    }
                }
                // Returning false leaves any other menu item to other providers or the activity.
                return false
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    private fun loadPopUp() {
        val builder = AlertDialog.Builder(requireContext())
        val popUp = SortPopUp1Binding.inflate(layoutInflater)
        builder.setView(popUp.root)
        val dialog = builder.create()
        // The window background is made transparent so the popup layout's own background shape
        // shows without the default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.show()
        SMAdUtils.showAdaptiveAds(requireActivity(), popUp.llSort1PopUpAds)
        // The current sort is pre-checked before the listener is set at the step below, so this
        // preset does not trigger sortApps or close the dialog.
        when (checkedSort) {
            "nameAsc" -> {
                popUp.rbNameAsc.isChecked = true
            }
            "nameDsc" -> {
                popUp.rbNameDsc.isChecked = true
            }
            "sizeAsc" -> {
                popUp.rbsizeAsc.isChecked = true
            }
            "sizeDsc" -> {
                popUp.rbsizeDsc.isChecked = true
            }
            "dateAsc" -> {
                popUp.rbdateAsc.isChecked = true
            }
            "dateDsc" -> {
                popUp.rbdateDsc.isChecked = true
            }
            else -> {
                popUp.rbNameAsc.isChecked = true
            }
        }
        // RadioGroup reports only a change of the checked button, so tapping the option already
        // checked neither sorts nor dismisses the dialog.
        popUp.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbNameAsc -> {
                    checkedSort = "nameAsc"
                    sortApps(dialog, "nameAsc")
                }
                R.id.rbNameDsc -> {
                    checkedSort = "nameDsc"
                    sortApps(dialog, "nameDsc")
                }
                R.id.rbsizeAsc -> {
                    checkedSort = "sizeAsc"
                    sortApps(dialog, "sizeAsc")
                }
                R.id.rbsizeDsc -> {
                    checkedSort = "sizeDsc"
                    sortApps(dialog, "sizeDsc")
                }
                R.id.rbdateAsc -> {
                    checkedSort = "dateAsc"
                    sortApps(dialog, "dateAsc")
                }
                R.id.rbdateDsc -> {
                    checkedSort = "dateDsc"
                    sortApps(dialog, "dateDsc")
                }
            }
        }
    }

    private fun sortApps(dialog: AlertDialog, sortBy: String) {
        // The dialog closes first, so a key not matched below just closes it and leaves the list
        // as it was.
        dialog.dismiss()
        when (sortBy) {
            "nameAsc" -> {
                // Sorting runs before distinctBy, so the kept duplicate depends on the order. For
                // example, two entries for one package with appSize 10 and 20 keep the size-10
                // entry under sizeAsc and the size-20 entry under sizeDsc.
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedBy { it.appName }.distinctBy { it.pckgName })
            }
            "nameDsc" -> {
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedByDescending { it.appName }.distinctBy { it.pckgName })
            }
            "sizeAsc" -> {
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedBy { it.appSize }.distinctBy { it.pckgName })
            }
            "sizeDsc" -> {
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedByDescending { it.appSize }.distinctBy { it.pckgName })
            }
            "dateAsc" -> {
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedBy { it.installedDate }.distinctBy { it.pckgName })
            }
            "dateDsc" -> {
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedByDescending { it.installedDate }.distinctBy { it.pckgName })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other result, such as the user backing out with RESULT_CANCELED, leaves the list and
        // its order unchanged.
        if (requestCode == REQUEST_CODE_INSTALLED_PRVW && resultCode == Activity.RESULT_OK) {
            mProgressDialog = ProgressDialog(requireContext())
            mProgressDialog.setMessage("Please wait...")
            mProgressDialog.setCanceledOnTouchOutside(false)
            mProgressDialog.show()
                // Replaces the accumulated list with the shared one; the !! throws if it is null.
                // The list is always re-sorted by name ascending, whatever checkedSort still
                // holds.
                unConfirmList = ConfirmUnconfirmSingleton.unConfirmAppList!!
                unConfirmedAdapter.setUnConfirmList(unConfirmList.sortedBy { it.appName }
                    .distinctBy { it.pckgName })
            binding.rvUnconfirmed.adapter = unConfirmedAdapter
            mProgressDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentUncofirmedBinding.inflate(layoutInflater, container, false)
        setAdapter()
        // Each emission replaces unConfirmList with a copy of the new list, so the popup sorts show
        // only the apps of the latest emission. This view sorts by
        // lowercased name, while the popup's name sorts compare appName case-sensitively, so the
        // two orders can differ.
        ViewModelProvider(requireActivity()).get(UnconfirmViewModel::class.java).unConfirmUpdate.observe(viewLifecycleOwner) { unConfirmModel ->
            unConfirmList = ArrayList(unConfirmModel)
            // Only the newly emitted list is shown, sorted by name ignoring case
            CoroutineScope(Dispatchers.Main).launch {
                unConfirmedAdapter.setUnConfirmList(
                    unConfirmModel
                        .sortedBy { it.appName?.lowercase() }
                        .distinctBy { it.pckgName }
                )

            }
        }
        setMenu()
        return binding.root
    }
}
