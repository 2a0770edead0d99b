/*
 * Feeds a list or grid of integer codes into rows that each show a text label and an icon. getView
 * inflates a fixed layout once per row view, keeps a ViewHolder in the view's tag, and hands each
 * code to ViewHolder.bindItem. bindItem reads this adapter's listType and subtype to pick the
 * label, and calls the static getIconResource for the drawable. The adapter holds the caller's
 * list by reference, so changes to that list appear on the next BaseAdapter refresh.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatia.driver.R;

import java.util.ArrayList;

public class CabIconAdapter extends BaseAdapter {
    
    final String logTag = getClass().getSimpleName();
    
    private ArrayList<Integer> items = new ArrayList<Integer>();    

    private final Context context;

    /**
     * Layout inflated for every new row view; it is set once in the constructor and must contain
     * the label and icon views that getView looks up.
     */
    private int layoutResId;
    
    /**
     * Read by ViewHolder: the value "cabType" selects the cab-type labels, and any other value
     * selects the per-type labels.
     */
    String listType;
    
    /**
     * Subtype passed with each row's code to getIconResource when listType is not "cabType".
     */
    int subtype;
    
    public CabIconAdapter(Context context, ArrayList<Integer> items, String listType, int subtype) {
        super();

        this.context = context;
        this.items = items;
        this.layoutResId = 2130903137;
        this.listType = listType;
        this.subtype = subtype;
    }

    @Override
    public int getCount() {
        // A null list counts as empty and is logged as a warning, so the view draws no rows
        // instead of failing.
        if (items == null) {
            Log.w(logTag, "adapter size is null");
        }

        return items == null ? 0 : items.size();
    }
    
    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }
    
    public Integer getItemAt(int position) {
        // Positions at or past the end yield null, which getView treats as nothing to bind.
        return position >= items.size() ? null : items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        
        // New row views are inflated and their child views looked up once; recycled views reuse
        // the holder saved in their tag, which avoids repeating the findViewById calls for every
        // row.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(this.layoutResId, null);
            holder = new ViewHolder(this);
            holder.label = (TextView)convertView.findViewById(R.id.text_view_cabicon_label);
            holder.icon = (ImageView)convertView.findViewById(R.id.image_view_cabicon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();         
        }
        
        Integer item = this.getItemAt(position);      
        if (item != null) {
            holder.bindItem(item);
        }

        return convertView;
    }

    
    /**
     * Maps a cab type from 1 to 7 plus a subtype to a drawable id, and unknown cab types keep the
     * initial default. For types 2 to 7, a subtype outside 1 to 4 falls back to the subtype-1
     * drawable, so (2, 9) gives 2130838048. Type 1 has no subtype-1 or default case, so (1, 1)
     * returns the initial 2130838049.
     */
    public static int getIconResource(final int cabType, final int subType) {
        int resId = 2130838049;
        
        switch (cabType) {
            case 1:       
                switch (subType) {
                    case 2: resId = 2130838078; break;
                    case 3: resId = 2130838090; break;
                    case 4: resId = 2130837832; break;
                }
                break;    
            case 2: 
                switch (subType) {
                    case 1: resId = 2130838048; break;
                    case 2: resId = 2130838077; break;
                    case 3: resId = 2130838089; break;
                    case 4: resId = 2130837831; break;
                    default: resId = 2130838048; break;
                }
                break;    
            case 3: 
                switch (subType) {
                    case 1: resId = 2130838043; break;
                    case 2: resId = 2130838072; break;
                    case 3: resId = 2130838084; break;
                    case 4: resId = 2130837826; break;
                    default: resId = 2130838043; break;
                }
                break;
            case 4: 
                switch (subType) {
                    case 1: resId = 2130838047; break;
                    case 2: resId = 2130838076; break;
                    case 3: resId = 2130838088; break;
                    case 4: resId = 2130837830; break;
                    default: resId = 2130838047; break;
                }
                break;    
            case 5: 
                switch (subType) {
                    case 1: resId = 2130838045; break;
                    case 2: resId = 2130838074; break;
                    case 3: resId = 2130838086; break;
                    case 4: resId = 2130837828; break;
                    default: resId = 2130838045; break;
                }
                break;            
            case 6: 
                switch (subType) {
                    case 1: resId = 2130838044; break;
                    case 2: resId = 2130838073; break;
                    case 3: resId = 2130838085; break;
                    case 4: resId = 2130837827; break;
                    default: resId = 2130838044; break;
                }
                break;
            case 7: 
                switch (subType) {
                    case 1: resId = 2130838046; break;
                    case 2: resId = 2130838075; break;
                    case 3: resId = 2130838087; break;
                    case 4: resId = 2130837829; break;
                    default: resId = 2130838046; break;
                }
                break;        
        }
        
        return resId;
    } 
}
