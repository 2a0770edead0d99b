/*
 * Caches one row's label and icon views and fills them from an item code, based on its adapter's
 * listType and subtype.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

    final CabIconAdapter adapter; // enclosing
    
    TextView label;

    ImageView icon;
        
    ViewHolder(CabIconAdapter adapter) {
        this.adapter = adapter;
    }
    
    void bindItem(Integer item) {
        // In "cabType" lists, the item is a subtype of cab type 3, labelled 1 to 4 with 1 as the
        // fallback. Otherwise the item is the cab type itself, labelled 1 to 7, and its icon uses
        // the adapter's subtype, so item 5 with subtype 2 shows 2130838074.
        if (adapter.listType.equals("cabType")) {
            switch (item) {
                case 1: label.setText(2131230870); break;
                case 2: label.setText(2131230871); break;
                case 3: label.setText(2131230872); break;
                case 4: label.setText(2131230873); break;
                default: label.setText(2131230870); break;
            }
            icon.setImageResource(CabIconAdapter.getIconResource(3, item));
        } else {
            switch (item) {
                case 1: label.setText(2131230885); break;
                case 2: label.setText(2131230884); break;
                case 3: label.setText(2131230879); break;
                case 4: label.setText(2131230883); break;
                case 5: label.setText(2131230881); break;    
                case 6: label.setText(2131230880); break;                  
                case 7: label.setText(2131230882); break;
                default: label.setText(2131230885); break;
            }
            icon.setImageResource(CabIconAdapter.getIconResource(item, adapter.subtype));
        }
    }
}
