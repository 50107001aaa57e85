/*
 * Shows a list of pending mail entries in a RecyclerView, where each row shows the entry's file
 * name and recipient with a thumbnail loaded by Glide. The constructor keeps the caller's list by
 * reference, so rows follow whatever mItems holds when they are bound. The thumbnail source
 * depends on the "preference_use_external_sdcard" setting: a plain file path when it is off, a URI
 * string when it is on. A missing file or a null source falls back to the no_image drawable.
 */
package dravetro;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import net.sourceforge.beldarel.ImageLoaderLarge;
import net.sourceforge.beldarel.R;

public final class AllMaillAwaitingAdapter extends RecyclerView.Adapter<MyViewHolder>
{
    Context context;
    SharedPreferences.Editor editor;
    String fileToDeete;
    /**
     * Drawable resource used as the placeholder while loading and as the image when no usable
     * source exists.
     */
    int fallback = R.drawable.no_image;
    private final LayoutInflater mInflater;
    private ImageLoaderLarge imageLoader;
    private final Activity activity;
    private SweetAlertDialog mProgressDialog;
    AllMaillAwaitingAdapter   adapter;
    SharedPreferences prefs;

    /**
     * Assigned, not copied, from the constructor argument; callers that change the list must
     * notify the adapter before rows reflect it.
     */
    public List<Item> mItems;



    public static class  Item
    {
        public  String file;
        public  String filename;
        public  String to;
        public  String line;

        /**
         * The argument order is file, to, filename, line, which differs from the field declaration
         * order, so callers must pass the recipient second.
         */
        public Item( String file, String to,String filename,String line) {
            this.file = file;
            this.to = to;
            this.filename=filename;
            this.line=line;
        }

        @Override
        public String toString() {
            return "Item{" +
                    "file='" + file + '\'' +
                    ", filename='" + filename + '\'' +
                    ", to='" + to + '\'' +
                    ", line='" + line + '\'' +
                    '}';
        }
    }


    public AllMaillAwaitingAdapter(final  Context context,Activity activity, List<Item> mItems) {
        mInflater = LayoutInflater.from(context);

        this.context = context;
        this.activity = activity;
        this.imageLoader = new ImageLoaderLarge(context);
        adapter = this;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);

        this.mItems = mItems;
    }



    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.grid_item_mails, viewGroup, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {

        Item item = mItems.get(i);
        // The row text is the display name, while item.file is only used as the image source
        // below.
        myViewHolder.file.setText( item.filename);

        myViewHolder.to.setText(item.to);

        // Read on every bind, so a changed storage setting applies as rows are rebound.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if(!prefs.getBoolean("preference_use_external_sdcard", false)) {
            // In local storage mode the path is checked on disk first, and a missing file goes to
            // the fallback branch.
            if (new File(item.file).exists() ) {
                Glide.with(context).load(Uri.fromFile(new File(item.file)))
                        .centerInside().placeholder(fallback).into(myViewHolder.picture);
            } else {
                Glide.with(context).load(Uri.parse("drawable://" + fallback))
                        .centerInside().placeholder(fallback).into(myViewHolder.picture);
            }

        }
        else {

            // In SD card mode the string is parsed as a URI without any existence check, and only
            // null falls back.
            if ( item.file!=null) {
                Glide.with(context).load(Uri.parse(item.file))
                        .centerInside().placeholder(fallback).into(myViewHolder.picture);
            } else {
                Glide.with(context).load(Uri.parse("drawable://" + fallback))
                        .centerInside().placeholder(fallback).into(myViewHolder.picture);
            }
        }
    }

    public class loadPhoto extends AsyncTask<Void, Integer, Void> {
        @Override
        protected void onPreExecute() {


            super.onPreExecute();
        }
        @Override
        protected void onProgressUpdate(Integer... values) {

            super.onProgressUpdate(values);
        }
        @Override
        protected Void doInBackground(Void... params) {

            return null;}
        @Override
        protected void onPostExecute(Void result) {

        }
    }


}
