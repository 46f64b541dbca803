package gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import fanx.ispy.ghjk.R;

import flc.ast.bean.MyGalleryBean;

import java.util.List;

/**
 * Endless adapter for the player tab's Gallery: position n shows item n % size, so the user can
 * scroll either way without reaching an end. Each item is its image over the label view
 * tvGalleryItemView, which PlayerFragment shows for the selected item only.
 */
public class GalleryAdapter extends BaseAdapter {
    private final Context context;
    private final List<MyGalleryBean> datas;

    public GalleryAdapter(Context context, List<MyGalleryBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public MyGalleryBean getItem(int position) {
        return datas.get(position % datas.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_gallery, parent, false);
        ((ImageView) view.findViewById(R.id.ivGalleryItemImg)).setImageResource(getItem(position).imgRes);
        return view;
    }
}
