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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quavotix.appupate.wbstatus.R;
import com.quavotix.appupate.wbstatus.duplicatefileremover.Model.Duplicate;
import com.quavotix.appupate.wbstatus.duplicatefileremover.utilts.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the files of one duplicate group: name, size, path, a thumbnail chosen by type, and a
 * checkbox bound to Duplicate.isChecked. The list is kept by reference, not copied, so checkbox
 * changes write straight into the caller's Duplicate objects.
 */
public class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemRecyclerViewAdapter.ItemViewHolder> {
    private Context context;
    private ArrayList<Duplicate> mDuplicates;


    public ItemRecyclerViewAdapter(Context context, ArrayList<Duplicate> duplicates) {
        this.context = context;
        this.mDuplicates = duplicates;
    }

    /**
     * Returns the text after the last slash, so "/a/b.jpg" gives "b.jpg". A path without a slash
     * comes back whole, because lastIndexOf returns -1 and substring then starts at 0.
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
            if (duplicate.getTypeFile() == 1) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                if (file.exists()) {
                    Uri uriForFile = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                    Context appContext = this.context;
                    // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION. The same value set on the intent
                    // lets the chosen app read the content URI.
                    appContext.grantUriPermission(appContext.getPackageName(), uriForFile, 1);
                    StringBuilder sb = new StringBuilder();
                    sb.append("audio");
                    sb.append("/*");
                    intent.setDataAndType(uriForFile, sb.toString());
                    intent.setFlags(1);
                    this.context.startActivity(Intent.createChooser(intent, "Complete action using"));
                    return;
                }
                return;
            }
            Intent createChooser;
            // Every type other than 1, video included, builds the same VIEW intent and chooser.
            if (duplicate.getTypeFile() == 2) {
                Intent videoIntent = new Intent("android.intent.action.VIEW");
                Uri videoUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                Context videoContext = this.context;
                videoContext.grantUriPermission(videoContext.getPackageName(), videoUri, 1);
                videoIntent.setType("*/*");
                videoIntent.setData(videoUri);
                videoIntent.setFlags(1);
                createChooser = Intent.createChooser(videoIntent, "Complete action using");
            } else {
                Intent otherIntent = new Intent("android.intent.action.VIEW");
                Uri otherUri = FileProvider.getUriForFile(this.context, this.context.getPackageName() + ".provider", file);
                Context otherContext = this.context;
                otherContext.grantUriPermission(otherContext.getPackageName(), otherUri, 1);
                otherIntent.setType("*/*");
                otherIntent.setData(otherUri);
                otherIntent.setFlags(1);
                createChooser = Intent.createChooser(otherIntent, "Complete action using");
            }
            this.context.startActivity(createChooser);
        } catch (Exception e) {
            Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int i) {
        // Size is read from disk with File.length() on each bind, so a file that no longer exists
        // is shown with length 0.
        final Duplicate duplicate = this.mDuplicates.get(i);
        ItemViewHolder.getItemLabel(itemViewHolder).setText(getFileName(duplicate.getFile().getPath()));
        ItemViewHolder.getTvSize(itemViewHolder).setText(Utils.formatSize(duplicate.getFile().length()));
        ItemViewHolder.getTvPath(itemViewHolder).setText(duplicate.getFile().getPath());
        boolean isChecked = duplicate.isChecked();
        // Rows are recycled, so the checkbox is set from the model on every bind instead of
        // keeping the state of the previous row.
        AppCompatCheckBox appCompatCheckBox = itemViewHolder.checkBox;
        appCompatCheckBox.setChecked(isChecked);
        // A recycled row may come from a video: the overlay shows for type 2 only.
        itemViewHolder.playIcon.setVisibility(View.GONE);
        int typeFile = duplicate.getTypeFile();
        ImageView imageView = itemViewHolder.imageView;
        switch (typeFile) {
            case 0:
                // Glide load failures show ic_error. The catch only covers exceptions thrown while
                // the request is being built, and reports them in a toast.
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load("file://" + duplicate.getFile().getPath()).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e) {
                    Toast.makeText(this.context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 1:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.audio)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e2) {
                    Toast.makeText(this.context, "Exception: " + e2.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 2:
                // Type 2 adds a play overlay on top of the thumbnail.
                itemViewHolder.playIcon.setVisibility(View.VISIBLE);
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load("file://" + duplicate.getFile().getPath()).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e3) {
                    Toast.makeText(this.context, "Exception: " + e3.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 3:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.document)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e4) {
                    Toast.makeText(this.context, "Exception: " + e4.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 4:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.android)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e5) {
                    Toast.makeText(this.context, "Exception: " + e5.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 5:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.vcf)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e6) {
                    Toast.makeText(this.context, "Exception: " + e6.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 6:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.zip)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e7) {
                    Toast.makeText(this.context, "Exception: " + e7.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            case 7:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.ic_pdf)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e8) {
                    Toast.makeText(this.context, "Exception: " + e8.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
            default:
                try {
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(Integer.valueOf(R.drawable.unknown)).diskCacheStrategy(DiskCacheStrategy.ALL)).priority(Priority.HIGH)).centerCrop()).error(R.drawable.ic_error)).into(imageView);
                    break;
                } catch (Exception e9) {
                    Toast.makeText(this.context, "Exception: " + e9.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                }
        }
        // This is a click listener, not a change listener, so only user taps update the model. The
        // setChecked call made during bind never writes back.
        appCompatCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemViewHolder.checkBox.isChecked()) {
                    duplicate.setChecked(true);
                } else {
                    duplicate.setChecked(false);
                }
            }
        });
        // Tapping anywhere on the card opens the file; openFile already catches its own
        // exceptions.
        ItemViewHolder.getRlCard(itemViewHolder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ItemRecyclerViewAdapter.this.openFile(duplicate);
                } catch (Exception ignored) {
                }
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so that RecyclerView adds the row view itself.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_custom_row_dupicate, viewGroup, false));
    }


    /**
     * Looks up the row's views once per inflated layout. The static getters expose the private
     * fields to the adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public final AppCompatCheckBox checkBox;

        public final ImageView imageView;
        private TextView itemLabel;

        public final ImageView playIcon;
        private RelativeLayout rlCard;
        private TextView tvPath;
        private TextView tvSize;


        public ItemViewHolder(View view) {
            super(view);
            this.itemLabel = (TextView) view.findViewById(R.id.name);
            this.tvSize = (TextView) view.findViewById(R.id.size);
            this.tvPath = (TextView) view.findViewById(R.id.path);
            this.imageView = (ImageView) view.findViewById(R.id.image);
            this.checkBox = (AppCompatCheckBox) view.findViewById(R.id.checked);
            this.playIcon = (ImageView) view.findViewById(R.id.play);
            this.rlCard = (RelativeLayout) view.findViewById(R.id.rlCard);
        }

        public static TextView getItemLabel(ItemViewHolder duplicateItemViewHolder) {
            return duplicateItemViewHolder.itemLabel;
        }

        public static TextView getTvSize(ItemViewHolder duplicateItemViewHolder) {
            return duplicateItemViewHolder.tvSize;
        }

        public static TextView getTvPath(ItemViewHolder duplicateItemViewHolder) {
            return duplicateItemViewHolder.tvPath;
        }

        public static RelativeLayout getRlCard(ItemViewHolder duplicateItemViewHolder) {
            return duplicateItemViewHolder.rlCard;
        }
    }
}
