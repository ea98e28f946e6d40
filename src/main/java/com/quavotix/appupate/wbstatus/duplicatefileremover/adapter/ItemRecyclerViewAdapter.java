/*
 * Binds each Duplicate of one list to a row showing its file name, size, path, checkbox and a
 * thumbnail or icon chosen by its type code, and opens the file in another app when the row is
 * tapped. The adapter keeps the ArrayList it is given by reference rather than copying it, so
 * ticking a checkbox changes the shared Duplicate object and any holder of that list sees the new
 * state. openFile turns the file into a FileProvider content URI and starts a chooser.
 * onBindViewHolder sets both click listeners on every bind, so a recycled row always acts on the
 * item it now shows.
 */
package com.quavotix.appupate.wbstatus.duplicatefileremover.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.Duplicate;
import com.quavotix.appupate.wbstatus.duplicatefileremover.utilts.Utils;

import java.io.File;
import java.util.ArrayList;

public class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter.ItemViewHolder> {
    private Context context;
    /**
     * getItemCount reads this list's size on each call, so it must not be null, and changes to it
     * appear only after the owner notifies the adapter.
     */
    private ArrayList<Duplicate> mDuplicates;


    public ItemRecyclerViewAdapter(Context context, ArrayList<Duplicate> duplicates) {
        this.context = context;
        this.mDuplicates = duplicates;
    }

    /**
     * Returns the text after the last slash, or the whole string when there is none, because
     * lastIndexOf then gives -1 and the start becomes 0; for example "/sdcard/Pictures/a.jpg"
     * gives "a.jpg" and "a.jpg" stays "a.jpg".
     */
    public String getFileName(String path) {
        return path.substring(path.lastIndexOf("/") + 1);
    }

    @Override
    public int getItemCount() {
        return this.mDuplicates.size();
    }

    /**
     * Opens the file in another app through the FileProvider authority packageName + ".provider",
     * which has to match the provider declared in the manifest. Any exception, such as a path
     * outside the provider's configured roots, is caught here and shown in a toast.
     */
    public void openFile(final Duplicate duplicate) {
        try {
            File file = duplicate.getFile();
            // Type 1 opens with an audio MIME type and silently does nothing when the file no
            // longer exists; the other types skip this existence check.
            if (duplicate.getTypeFile() == 1) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                if (file.exists()) {
                    Uri uriForFile = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                    // The same read grant set on the intent lets the chosen app read the content URI.
                    this.context.grantUriPermission(this.context.getPackageName(), uriForFile, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uriForFile, "audio/*");
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.context.startActivity(Intent.createChooser(intent, "Complete action using"));
                    return;
                }
                return;
            }
            Intent createChooser;
            // Type 2 and every other type build the same intent, differing only in variable names.
            if (duplicate.getTypeFile() == 2) {
                Intent videoIntent = new Intent(Intent.ACTION_VIEW);
                Uri videoUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                this.context.grantUriPermission(this.context.getPackageName(), videoUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                videoIntent.setType("*/*");
                videoIntent.setData(videoUri);
                // setFlags replaces any flags already on the intent, leaving only the read grant.
                videoIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                createChooser = Intent.createChooser(videoIntent, "Complete action using");
            } else {
                Intent otherIntent = new Intent(Intent.ACTION_VIEW);
                Uri otherUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                this.context.grantUriPermission(this.context.getPackageName(), otherUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                otherIntent.setType("*/*");
                otherIntent.setData(otherUri);
                otherIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                createChooser = Intent.createChooser(otherIntent, "Complete action using");
            }
            this.context.startActivity(createChooser);
        } catch (Exception e) {
            // The message can be null, in which case the toast reads "Exception: null".
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int position) {
        // The item is final so the listeners below capture this row's own Duplicate.
        final Duplicate duplicate = this.mDuplicates.get(position);
        itemViewHolder.itemLabel.setText(getFileName(duplicate.getFile().getPath()));
        // File.length gives 0 for a file that no longer exists, so a deleted duplicate shows
        // whatever Utils.formatSize makes of 0.
        itemViewHolder.tvSize.setText(Utils.formatSize(duplicate.getFile().length()));
        itemViewHolder.tvPath.setText(duplicate.getFile().getPath());
        // Restores the stored state so a recycled row does not keep the previous item's tick.
        itemViewHolder.checkBox.setChecked(duplicate.isChecked());
        // A recycled row may come from a video: the overlay shows for type 2 only.
        itemViewHolder.playIcon.setVisibility(View.GONE);
        ImageView imageView = itemViewHolder.imageView;
        // Types 0 and 2 load the file itself as a thumbnail, types 1 and 3 to 7 each load a fixed
        // drawable, and any other code, such as the default 8, loads R.drawable.unknown. A load
        // that fails later shows R.drawable.ic_error in its place.
        switch (duplicate.getTypeFile()) {
            case 0:
                try {
                    // Each case wraps its own Glide chain, so an exception thrown while setting up
                    // the load shows a toast instead of ending the bind; the break in both try and
                    // catch leaves the switch either way.
                    Glide.with(this.context).load("file://" + duplicate.getFile().getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 1:
                try {
                    Glide.with(this.context).load(R.drawable.audio).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                // Set before the load, so the play overlay still shows when setting up the load
                // throws.
                itemViewHolder.playIcon.setVisibility(View.VISIBLE);
                try {
                    Glide.with(this.context).load("file://" + duplicate.getFile().getPath()).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                try {
                    Glide.with(this.context).load(R.drawable.document).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 4:
                try {
                    Glide.with(this.context).load(R.drawable.android).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 5:
                try {
                    Glide.with(this.context).load(R.drawable.vcf).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 6:
                try {
                    Glide.with(this.context).load(R.drawable.zip).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 7:
                try {
                    Glide.with(this.context).load(R.drawable.ic_pdf).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                try {
                    Glide.with(this.context).load(R.drawable.unknown).diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).centerCrop().error(R.drawable.ic_error).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        // Set on every bind rather than once in the holder, so after recycling the listener writes
        // to the item now shown.
        itemViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The only place the adapter changes item state; code holding the same Duplicate
                // sees the new value at once.
                duplicate.setChecked(itemViewHolder.checkBox.isChecked());
            }
        });
        // Tapping anywhere on the card opens the file through openFile.
        itemViewHolder.rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // openFile already catches its own exceptions; this catch drops anything that
                    // still escapes.
                    ItemRecyclerViewAdapter.this.openFile(duplicate);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing the parent still
        // gives the root view its layout params.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_row_dupicate, viewGroup, false));
    }


    /**
     * Looks up the row's views once per inflated layout.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatCheckBox checkBox;

        public final ImageView imageView;
        private TextView itemLabel;

        public final ImageView playIcon;
        private RelativeLayout rlCard;
        private TextView tvPath;
        private TextView tvSize;


        /**
         * Each id must exist in item_custom_row_dupicate, otherwise the lookup gives null and the
         * first bind throws.
         */
        public ItemViewHolder(View view) {
            super(view);
            this.itemLabel = view.findViewById(R.id.name);
            this.tvSize = view.findViewById(R.id.size);
            this.tvPath = view.findViewById(R.id.path);
            this.imageView = view.findViewById(R.id.image);
            this.checkBox = view.findViewById(R.id.checked);
            this.playIcon = view.findViewById(R.id.play);
            this.rlCard = view.findViewById(R.id.rlCard);
        }
    }
}
