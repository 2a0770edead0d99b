/*
 * Orders ResponseMessage entries by title for CustomerBaseActivity's customer list; both arguments
 * are cast, so it accepts only ResponseMessage objects.
 */
package unnamed;

import com.evdatia.driver.activities.CustomerBaseActivity;

import java.util.Comparator;

public class CustomerNameComparator
    implements Comparator
{

    public CustomerNameComparator(CustomerBaseActivity customerbaseactivity)
    {
        activity = customerbaseactivity;
    }

    @Override
    public int compare(Object obj, Object obj1)
    {
        return compareContacts((ResponseMessage)obj, (ResponseMessage)obj1);
    }

    public int compareContacts(ResponseMessage responsemessage, ResponseMessage responsemessage1)
    {
        // Null titles sort first; non-null titles use String.compareTo, which is case-sensitive,
        // so "Zoe" comes before "adam" because 'Z' is 90 and 'a' is 97.
        if(responsemessage.getTitle() == null)
            return -1;
        if(responsemessage1.getTitle() == null)
            return 1;
        else
            return responsemessage.getTitle().compareTo(responsemessage1.getTitle());
    }

    final CustomerBaseActivity activity;
}
