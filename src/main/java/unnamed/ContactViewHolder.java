/*
 * Holds one contact row's divider, letter and name views, looked up once when the row is created,
 * so ContactsAdapter.bindViewHolder can set them on each rebind without searching the view tree
 * again.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class ContactViewHolder extends RecyclerView.ViewHolder
{

    public ContactViewHolder(ContactsAdapter contactsadapter, View view)
    {
        super(view);
        adapter = contactsadapter;
        divider = view.findViewById(0x7f0f0160);
        nameView = (TextView)view.findViewById(0x7f0f0162);
        letterView = (TextView)view.findViewById(0x7f0f0161);
    }

    final ContactsAdapter adapter;
    View divider;
    TextView letterView;
    TextView nameView;
}
