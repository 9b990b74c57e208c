/*
 * Shows app entries from a list of Datum records in a RecyclerView; each row has a name, a
 * Glide-fetched icon and one of six rotating background drawables. Binding picks the background
 * from the position modulo 6 and builds the icon URL from a fixed host prefix plus the record's
 * icon path. A click on the row opens the record's URL in whatever activity handles ACTION_VIEW.
 */
package optimus.jeepcyphotoeditor.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import optimus.jeepcyphotoeditor.R;
import optimus.jeepcyphotoeditor.Rest.Datum;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {

    Activity activity;
    List<Datum> arraylist;


    public SliderAdapter(Activity activity, List<Datum> slideText) {
        this.arraylist = slideText;
        this.activity = activity;
    }

    @Override
    public SliderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_slideritem, null);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapter.ViewHolder holder, final int position) {
        // setBackground exists only from API 16, so older devices keep the layout's own
        // background. back[position % 6] cycles through the six drawables; position 7, for
        // example, uses the second.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            holder.llbg.setBackground(ContextCompat.getDrawable(activity, back[position % 6]));

        holder.tvAppName.setText(arraylist.get(position).getAppName());
        Glide.with(activity)
                .load("http://appstore.example" + arraylist.get(position).getIconLink())
                .into(holder.ivIconLink);

        holder.ll_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the URL at click time, using the position from this bind.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(arraylist.get(position).getURL())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    /**
     * The order of this array sets the cycle: index 0 serves positions 0, 6, 12 and so on.
     */
    public int[] back = {R.drawable.splashbg1, R.drawable.splashbg2, R.drawable.splashbg3, R.drawable.splashbg4, R.drawable.splashbg5, R.drawable.splashbg6};

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAppName;
        private ImageView ivIconLink;
        private LinearLayout llbg;
        private LinearLayout ll_app;

        /**
         * Looks up the four views once per holder, so binding never searches the layout again.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tvAppName = itemView.findViewById(R.id.tvAppName);
            ivIconLink = itemView.findViewById(R.id.ivIconLink);
            llbg = itemView.findViewById(R.id.llbg);
            ll_app = itemView.findViewById(R.id.ll_app);
        }
    }


}
