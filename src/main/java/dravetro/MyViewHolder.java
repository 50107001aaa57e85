/*
 * View holder that looks up two text views and one image view by id once, so binding code can set
 * them without searching the row again.
 */
package dravetro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.sourceforge.beldarel.R;

// Class holder pour liste des photos élementaires dans group photo view
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView to, file;
        public ImageView picture;

        public MyViewHolder(View view) {
            super(view);
            to = view.findViewById(R.id.to);
            file = view.findViewById(R.id.file);
            picture = view.findViewById(R.id.picture);
        }
    }
