/*
 * Shows a RecyclerView list of apps built from three parallel lists of links, icon URLs and names
 * supplied by the caller. The item count comes from the link list, and each row shows the name at
 * the same index. Tapping a row opens that index's link with ACTION_VIEW; if nothing can handle
 * it, a toast appears instead.
 */
package optimus.jeepcyphotoeditor.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import optimus.jeepcyphotoeditor.R;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
    ArrayList<String> dIcon = new ArrayList<String>();
    ArrayList<String> dLink = new ArrayList<String>();
    ArrayList<String> dName = new ArrayList<String>();
    int width;
    private Activity activity;
    private static LayoutInflater inflater = null;
    SparseBooleanArray mSparseBooleanArray;


    /**
     * The lists are kept by reference, not copied. dName must hold at least as many entries as
     * dLink, because getItemCount uses dLink's size and binding reads dName at every index up to
     * it.
     */
    public AppList_Adapter_splash1(Activity dactivity, ArrayList<String> LinkUrl, ArrayList<String> IconUrl, ArrayList<String> AppName) {

        activity = dactivity;
        dLink = LinkUrl;
        dName = AppName;
        dIcon = IconUrl;
        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }

    @Override
    public AppList_Adapter_splash1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false));
    }

    @Override
    public void onBindViewHolder(AppList_Adapter_splash1.MyViewHolder holder, int position) {
        holder.txtname.setText(dName.get(position));
        holder.txtname.setSelected(true);


        // The listener is replaced on every bind and captures this bind's position, so a recycled
        // row opens the link of the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(dLink.get(position))));
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();

                }
            }
        });

        System.gc();
    }

    @Override
    public int getItemCount() {
        return dLink.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imgIcon;
        public TextView txtname;

        public int position;

        public MyViewHolder(View itemView) {
            super(itemView);
            position = getAdapterPosition();
            imgIcon = itemView.findViewById(R.id.imglogo);
            txtname = itemView.findViewById(R.id.txtname);

        }
    }
}
