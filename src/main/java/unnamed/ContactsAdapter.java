/*
 * Shows a list of ResponseMessage entries as contact rows in a RecyclerView, grouped under
 * first-letter headers. setContacts swaps in a list and triggers a full rebind, and each bind
 * compares the row's title with the previous row's to decide whether the letter and divider show.
 * The list is the adapter's only state.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter
{

    /**
     * The callback argument is not kept; the private constructor starts with an empty list, so
     * getItemCount is 0 until setContacts runs.
     */
    public ContactsAdapter(CustomerListCallback customerlistcallback)
    {
        this();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup, int i)
    {
        return newViewHolder(viewgroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mu, int i)
    {
        bindViewHolder((ContactViewHolder)mu, i);
    }

    public ContactViewHolder newViewHolder(ViewGroup viewgroup, int i)
    {
        View view = LayoutInflater.from(viewgroup.getContext()).inflate(0x7f030058, viewgroup, false);
        return new ContactViewHolder(this, view);
    }

    public void bindViewHolder(ContactViewHolder contactviewholder, int i)
    {
        ResponseMessage responsemessage = contacts.get(i);
        // Row 0 keeps a null previous entry, which makes it show its letter and hide its divider.
        ResponseMessage responsemessage1 = null;
        if(i - 1 >= 0 && contacts.size() > 0)
            responsemessage1 = contacts.get(i - 1);
        // Titles must be non-null; an empty title gives an empty first letter.
        contactviewholder.nameView.setText(responsemessage.getTitle() + " - " + responsemessage.getBody());
        // The letter header is shown only where the first letter changes
        if(responsemessage1 != null && firstLetter(responsemessage.getTitle()).equalsIgnoreCase(firstLetter(responsemessage1.getTitle())))
        {
            contactviewholder.letterView.setText("");
            // INVISIBLE keeps the empty letter's space, so names stay aligned; the divider is
            // hidden.
            contactviewholder.letterView.setVisibility(View.INVISIBLE);
            contactviewholder.divider.setVisibility(View.GONE);
        } else
        {
            // Example with titles Anna, alex, Bob: row 0 shows A with no divider, row 1 hides its
            // letter because A and a match ignoring case, and row 2 shows B with a divider above
            // it.
            contactviewholder.letterView.setText(firstLetter(responsemessage.getTitle()));
            contactviewholder.letterView.setVisibility(View.VISIBLE);
            if(responsemessage1 != null)
                contactviewholder.divider.setVisibility(View.VISIBLE);
            else
                contactviewholder.divider.setVisibility(View.GONE);
        }
    }

    /**
     * Takes only the first char, with its case unchanged, so the header shows it as written while
     * the comparison above ignores case.
     */
    private static String firstLetter(String title)
    {
        return title.isEmpty() ? "" : title.substring(0, 1);
    }

    @Override
    public int getItemCount()
    {
        return contacts.size();
    }

    /**
     * Keeps the given list itself, not a copy, then calls notifyDataSetChanged().
     */
    public void setContacts(ArrayList<ResponseMessage> arraylist)
    {
        contacts = arraylist;
        notifyDataSetChanged();
    }

    private ContactsAdapter()
    {
        contacts = new ArrayList<ResponseMessage>();
    }

    ArrayList<ResponseMessage> contacts;
}
