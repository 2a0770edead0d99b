/*
 * Click handler that passes its activity to the static ProfileActivity.handleEditClick, where all
 * of the edit behaviour lives.
 */
package unnamed;

import android.view.View;

import com.evdatia.driver.activities.ProfileActivity;

public class ProfileEditClickListener implements View.OnClickListener
{
    final ProfileActivity activity;
    
    public ProfileEditClickListener(final ProfileActivity activity) {
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        ProfileActivity.handleEditClick(this.activity);
    }
}
