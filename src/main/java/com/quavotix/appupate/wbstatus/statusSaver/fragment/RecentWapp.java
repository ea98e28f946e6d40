/*
 * Shows the files of a document tree that the user grants through the system folder picker, in a
 * multi-select grid, and saves or deletes the selected files. The tree URI is kept in SharedPrefs.
 * onCreateView loads at once when a URI is stored; otherwise the access button opens the picker,
 * and onActivityResult stores the granted URI and calls populateGrid. loadDataAsync lists the tree
 * on a worker thread, replaces statuses, and a second later shows the grid or the empty view.
 * Selection lives both in each model's selected flag and in selectedItems; downloadAll and
 * deleteAll consume selectedItems and then reset the action bar and select-all box.
 */
package com.quavotix.appupate.wbstatus.statusSaver.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.statusSaver.adapter.RecentAdapter;
import com.quavotix.appupate.wbstatus.statusSaver.model.StatusModel;
import com.quavotix.appupate.wbstatus.statusSaver.util.SharedPrefs;
import com.quavotix.appupate.wbstatus.statusSaver.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecentWapp extends Fragment implements RecentAdapter.OnCheckboxListener {


    /**
     * Fixed at 101; the picker result is handled only when it comes back with this code and
     * RESULT_OK, and that is the only path that stores a new tree URI.
     */
    public final int requestCode;
    /**
     * Holds the models whose selected flag is set, in selection order; it is cleared by refresh
     * and by every download or delete pass.
     */
    public final ArrayList<StatusModel> selectedItems;
    public RecentAdapter adapter;
    public GridView gridView;
    public RelativeLayout loaderLayout, emptyLayout;
    public LinearLayout sAccessLayout, actionLayout;
    public loadDataAsync loadTask;
    public CheckBox selectAllBox;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Backing list of the grid; each load assigns a new list instead of changing this one, so a
     * new adapter must be built after a reload.
     */
    public ArrayList<StatusModel> statuses = new ArrayList<>();

    public RecentWapp() {
        selectedItems = new ArrayList<>();
        requestCode = 101;
    }

    /**
     * Returns null unless the stored tree exists, is a directory, and is both readable and
     * writable; callers treat null as an empty listing.
     */
    private DocumentFile[] getFromSdcard() {
        String treeUri = SharedPrefs.getWATree(getActivity());

        DocumentFile fromTreeUri = DocumentFile.fromTreeUri(requireContext().getApplicationContext(), Uri.parse(treeUri));

        if (fromTreeUri != null && fromTreeUri.exists() && fromTreeUri.isDirectory() && fromTreeUri.canRead() && fromTreeUri.canWrite()) {

            return fromTreeUri.listFiles();
        } else {
            return null;
        }


    }

    private void refreshStatuses() {


        // Reloads only when a non-empty tree URI has been stored.
        if (!SharedPrefs.getWATree(getActivity()).equals("")) {


            // Flags are cleared before the list so the current grid redraws unchecked while the
            // reload runs.
            for (StatusModel status : selectedItems) {
                status.selected = false;
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            selectedItems.clear();
            selectAllBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);
            populateGrid();
        }


        // The spinner is stopped on both paths, so a pull with no stored tree does not leave it
        // spinning.
        swipeRefresh.setRefreshing(false);
    }

    private void confirmDelete(DialogInterface dialog, int which) {

        // Reached from the dialog's negative button, which carries the "yes" label.
        new deleteAll().execute();
    }

    private void onDeleteClick(View view) {


        // With nothing selected, no dialog is shown.
        if (selectedItems.isEmpty()) return;
        // The negative button is labelled yes and starts deleteAll; the positive button is
        // labelled no and only dismisses.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(getResources().getString(R.string.delete_alert))
                .setCancelable(true)
                .setNegativeButton(getResources().getString(R.string.yes), this::confirmDelete)
                .setPositiveButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                })
                .create();

        dialog.show();

    }

    private void onDownloadClick(View view) {
        new downloadAll().execute();
    }

    private void onSelectAllToggled(CompoundButton buttonView, boolean isChecked) {
        // setChecked calls made in code also fire this listener; isPressed lets only a user tap
        // through.
        if (!buttonView.isPressed()) {
            return;
        }
        // Rebuilt from scratch, so repeated taps never add an item twice.
        selectedItems.clear();
        int a = 0;
        int i = 0;
        // Select everything, unless every item was already selected and the box was unchecked
        while (true) {
            // i skips selected items. At the first unselected one, control falls to the fill loop
            // and every item is selected. If all were already selected and the box was unchecked,
            // everything is cleared. Example: with 3 items, 2 selected, and a tap that unchecks
            // the box, i stops at the third item, all three get selected, and the box is checked
            // again.
            if (i < statuses.size()) {
                if (statuses.get(i).selected) {
                    i++;
                    continue;
                }
            } else if (!isChecked) {
                for (StatusModel status : statuses) {
                    status.selected = false;
                }
                actionLayout.setVisibility(View.GONE);
                break;
            }
            while (a < statuses.size()) {
                statuses.get(a).selected = true;
                selectedItems.add(statuses.get(a));
                a++;
            }
            selectAllBox.setChecked(true);
            break;
        }
        adapter.notifyDataSetChanged();
    }

    private void onSAccessClick(View view) {

        // The picker opens only when the target package is installed; otherwise a toast is shown.
        if (Utils.appInstalledOrNot(getActivity(), "com.whatsapp")) {
            StorageManager storage = (StorageManager) getActivity().getSystemService(Context.STORAGE_SERVICE);
            String whatsupFolder = getWhatsupFolder();
            Intent permissionIntent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Q and later the initial URI comes from the primary volume's intent. Its
                // /root/ segment is rewritten to /document/, and the folder is added after an
                // encoded colon, so the picker opens at the status folder.
                permissionIntent = storage.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                String scheme = ((Uri) permissionIntent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI)).toString();
                String replace = scheme.replace("/root/", "/document/");
                permissionIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(replace + "%3A" + whatsupFolder));
            } else {
                // Before Q, a fixed primary external-storage document URI is used as the start
                // location.
                permissionIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                permissionIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("content://com.android.externalstorage.documents/document/primary%3A" + whatsupFolder));
            }
            // The persistable flag is requested so takePersistableUriPermission in
            // onActivityResult can keep access after restarts.
            permissionIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            permissionIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            permissionIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            permissionIntent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            startActivityForResult(permissionIntent, requestCode);
        } else {
            Toast.makeText(getActivity(), "Please Install WhatsApp For Download Status!!!!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a relative path with %2F separators for the picker's start location: the
     * Android/media path if that directory exists on primary storage, else the older root-level
     * path.
     */
    public String getWhatsupFolder() {


        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Android/media/com.whatsapp/WhatsApp" + File.separator + "Media"
                + File.separator + ".Statuses");

        if (!f.isDirectory()) {
            return "WhatsApp%2FMedia%2F.Statuses";
        }
        return "Android%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the adapter first, so requests it started are seen by it before the checks
        // below.
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
        // requestCode 10 with resultCode 10 rebuilds the list on the main thread, skipping
        // .nomedia entries as loadDataAsync does, then installs a new adapter and resets the
        // selection UI.
        if (requestCode == 10 && resultCode == 10) {

            statuses = new ArrayList<>();
            DocumentFile[] files = getFromSdcard();

            for (int a = 0; files != null && a < files.length; a++) {
                if (!files[a].getUri().toString().contains(".nomedia")) {
                    statuses.add(new StatusModel(files[a].getUri().toString()));
                }
            }


            adapter = new RecentAdapter(this, statuses, this);
            gridView.setAdapter(adapter);
            actionLayout.setVisibility(View.GONE);
            selectAllBox.setChecked(false);
        }

        // Everything below handles only the tree-picker result.
        if (requestCode != this.requestCode || resultCode != Activity.RESULT_OK) {
            return;
        }
        Uri treeUri = data.getData();
        Log.e("onActivityResult: ", data.getData() + "");
        try {
            // A failure to persist the grant is only logged; the URI is still stored and loaded.
            requireContext().getContentResolver().takePersistableUriPermission(treeUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPrefs.setWATree(getActivity(), treeUri.toString());
        populateGrid();


    }

    @Override
    public void onCheckboxListener(View view, List<StatusModel> list) {

        selectedItems.clear();

        for (StatusModel statusModel : list) {

            if (statusModel.isSelected()) {
                selectedItems.add(statusModel);
            }

        }

        // This setChecked fires onSelectAllToggled, which ignores it through the isPressed guard.
        selectAllBox.setChecked(selectedItems.size() == statuses.size());

        if (!selectedItems.isEmpty()) {
            actionLayout.setVisibility(View.VISIBLE);
        } else {
            selectAllBox.setChecked(false);
            actionLayout.setVisibility(View.GONE);

        }


    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.recent_fragment, viewGroup, false);
        loaderLayout = inflate.findViewById(R.id.loaderLay);
        emptyLayout = inflate.findViewById(R.id.emptyLay);
        gridView = inflate.findViewById(R.id.WorkImageGrid);
        swipeRefresh = inflate.findViewById(R.id.swipeToRefresh);
        swipeRefresh.setOnRefreshListener(this::refreshStatuses);

        actionLayout = inflate.findViewById(R.id.actionLay);
        LinearLayout deleteButton = inflate.findViewById(R.id.deleteIV);
        deleteButton.setOnClickListener(this::onDeleteClick);
        LinearLayout downloadButton = inflate.findViewById(R.id.downloadIV);
        downloadButton.setOnClickListener(this::onDownloadClick);

        selectAllBox = inflate.findViewById(R.id.selectAll);
        selectAllBox.setOnCheckedChangeListener(this::onSelectAllToggled);

        sAccessLayout = inflate.findViewById(R.id.sAccessBtn);
        sAccessLayout.setOnClickListener(this::onSAccessClick);
        // With no stored tree nothing loads here, and the access button is the way in.
        if (!SharedPrefs.getWATree(getActivity()).equals("")) {


            populateGrid();

        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the pending load means AsyncTask skips its onPostExecute, so the delayed view
        // update is never posted after destroy.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    public void populateGrid() {
        // A new task each time, because an AsyncTask instance runs once; loadTask keeps the latest
        // so onDestroy can cancel it.
        loadTask = new loadDataAsync();
        loadTask.execute();
    }




    public class loadDataAsync extends AsyncTask<Void, Boolean, Void> {
        public DocumentFile[] files = null;

        loadDataAsync() {
        }


        /**
         * The access button is hidden here and updateViews never shows it again, so it stays
         * hidden once any load starts.
         */
        protected final void onPreExecute() {
            super.onPreExecute();
            loaderLayout.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
            sAccessLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
        }

        protected final Void doInBackground(Void... voids) {
            // The new list is assigned on the worker thread; the grid keeps its old adapter until
            // updateViews swaps it in.
            statuses = new ArrayList<>();
            files = getFromSdcard();
            if (files != null) {
                for (int index = 0; index < files.length; index++) {
                    // Entries are skipped by a .nomedia substring match on the whole URI string.
                    if (!files[index].getUri().toString().contains(".nomedia")) {
                        statuses.add(new StatusModel(files[index].getUri().toString()));
                    }
                }
            }
            System.out.println("statusSize" + statuses.size());
            return null;

        }

        protected final void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // onPostExecute runs on the main thread, so this Handler posts updateViews to the main
            // looper after 1000 ms.
            new Handler().postDelayed(this::updateViews, 1000);

        }

        public void updateViews() {
            // Grid and loader updates are skipped when the fragment is detached, but the
            // empty-view toggle below still runs.
            if (RecentWapp.this.getActivity() != null) {
                // An empty result leaves the grid hidden and keeps the previous adapter.
                if (statuses != null && statuses.size() != 0) {

                    adapter = new RecentAdapter(RecentWapp.this, statuses, RecentWapp.this);
                    gridView.setAdapter(adapter);
                    gridView.setVisibility(View.VISIBLE);
                }
                loaderLayout.setVisibility(View.GONE);
            }


            if (statuses != null && statuses.size() != 0) {
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * result is -1 when nothing was attempted, so no toast is shown. Once any item fails, it stays
     * 0 for the rest of the loop, because a later success leaves it unchanged; every selected item
     * is still tried.
     */
    public class downloadAll extends AsyncTask<Void, Void, Void> {


        public AlertDialog progressDialog;
        public int result = -1;

        downloadAll() {
        }


        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = Utils.loadingPopup(getActivity());
            progressDialog.show();
        }

        protected final Void doInBackground(Void... voids) {
            // With nothing selected, result stays -1 and no toast is shown.
            if (!selectedItems.isEmpty()) {


                int a;
                DocumentFile dFile;
                StatusModel status;
                List<StatusModel> completedItems = new ArrayList<>();
                for (a = 0; a < selectedItems.size(); a++) {
                    status = selectedItems.get(a);
                    // Each model's path is a content URI string, wrapped as a single document to
                    // check that it still exists before copying.
                    dFile = DocumentFile.fromSingleUri(getActivity(), Uri.parse(status.getFilePath()));
                    if (dFile.exists()) {
                        if (Utils.download(getActivity(), status.getFilePath())) {
                            completedItems.add(status);
                            if (result != 0) result = 1;

                        } else {
                            result = 0;
                        }
                    } else {
                        result = 0;
                    }
                }

                // Only saved items lose their selected flag; failed ones keep it even though they
                // are no longer in selectedItems.
                selectedItems.clear();
                for (StatusModel status2 : completedItems) {
                    status2.selected = false;
                }
                return null;
            }

            return null;
        }

        protected final void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            // The redraw shows the cleared checkmarks of the saved items.
            adapter.notifyDataSetChanged();

            if (result == 0) {
                Toast.makeText(progressDialog.getContext(), progressDialog.getContext().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
            } else if (result == 1) {
                Toast.makeText(progressDialog.getContext(), progressDialog.getContext().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            }

            // The action bar and box are reset whatever the outcome; the box change is ignored by
            // onSelectAllToggled because it is not pressed.
            actionLayout.setVisibility(View.GONE);
            selectAllBox.setChecked(false);
            progressDialog.dismiss();
        }
    }


    /**
     * Deletes each selected document with the same -1/0/1 result rule as downloadAll, and drops
     * deleted items from statuses.
     */
    public class deleteAll extends AsyncTask<Void, Void, Void> {
        public AlertDialog progressDialog;
        public int result = -1;

        deleteAll() {
        }


        protected final void onPreExecute() {
            super.onPreExecute();
            progressDialog = Utils.loadingPopup(getActivity());
            progressDialog.show();
        }

        /**
         * There is no empty check, but an empty selection skips the loop and leaves result at -1,
         * so no toast is shown.
         */
        protected final Void doInBackground(Void... voids) {

            int a;
            DocumentFile dFile;
            StatusModel status;
            List<StatusModel> completedItems = new ArrayList<>();
            for (a = 0; a < selectedItems.size(); a++) {
                status = selectedItems.get(a);
                dFile = DocumentFile.fromSingleUri(getActivity(), Uri.parse(status.getFilePath()));
                if (dFile.exists()) {
                    if (dFile.delete()) {

                        completedItems.add(status);
                        if (result != 0) result = 1;

                    } else {
                        result = 0;
                    }
                } else {
                    result = 0;
                }
            }

            // Deleted items are removed from statuses on the worker thread; the grid sees this
            // only at notifyDataSetChanged in onPostExecute. Failed items stay in the grid with
            // their flag still set.
            selectedItems.clear();
            for (StatusModel status2 : completedItems) {

                statuses.remove(status2);

            }


            return null;
        }

        protected final void onPostExecute(Void voids) {
            super.onPostExecute(voids);
            adapter.notifyDataSetChanged();

            // The toast uses the progress dialog's context, taken from the activity in
            // onPreExecute.
            if (result == 0) {
                Toast.makeText(progressDialog.getContext(), progressDialog.getContext().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
            } else if (result == 1) {
                Toast.makeText(progressDialog.getContext(), progressDialog.getContext().getString(R.string.delete_success), Toast.LENGTH_SHORT).show();
            }

            actionLayout.setVisibility(View.GONE);
            selectAllBox.setChecked(false);
            progressDialog.dismiss();
        }
    }


}
