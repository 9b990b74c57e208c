/*
 * Supplies a grid of overlay thumbnails. Each cell is an ImageView filled by decoding the drawable
 * resource id returned by the matching overlayModel's getThum. Views are reused when the grid
 * passes one back, but the bitmap is decoded again on every getView call. setColumns only stores
 * the columns value; nothing in this adapter reads it.
 */
package optimus.jeepcyphotoeditor.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import optimus.jeepcyphotoeditor.Activity.BikeActivity;
import optimus.jeepcyphotoeditor.Modal.overlayModel;
import optimus.jeepcyphotoeditor.R;

public class OverlayAdpter extends BaseAdapter {
    private int columns = 4;
    Context context;
    ArrayList<overlayModel> arrayList;


    /**
     * The raw list is assigned unchecked to an overlayModel-typed field, so an element of any
     * other type fails with ClassCastException only when getView reads it.
     */
    public OverlayAdpter(BikeActivity context, ArrayList arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    @Override
    public int getCount() {
        return this.arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return this.arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return this.arrayList.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.item_overlay, null);
        }
        ((ImageView) view.findViewById(R.id.overlay_img)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), arrayList.get(i).getThum()));
        return view;
    }
}
