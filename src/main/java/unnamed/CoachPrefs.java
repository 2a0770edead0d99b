/*
 * Limits how often each coach item is shown, using counters in default SharedPreferences that
 * start at 0 when absent. Each tryUse method returns true and increments its counter while the
 * count is within the limit. The limit allows two uses for coach_available, coach_unavailable and
 * coach_register, and three for coach_total. The is methods check the same limit without counting,
 * so a caller can check first and consume later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class CoachPrefs {

	public static boolean isCoachAvailable(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_available", 0);
		boolean res;
		// Counts 0 and 1 pass, so after two successful tryUseCoachAvailable calls this returns
		// false.
		if (num <= 1) res = true;
		else res = false;
		return res;
	}
	
	public static boolean tryUseCoachAvailable(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_available", 0);
		boolean res;
		if (num <= 1) {
			res = true;
			SharedPreferences.Editor editor = pr.edit();
			editor.putInt("coach_available", num + 1);
			// commit writes synchronously before returning, so the new count is stored before the
			// caller acts on the true result.
			editor.commit();
		} else res = false;
		return res;
	}
	
	public static boolean isCoachUnavailable(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_unavailable", 0);
		boolean res;
		if (num <= 1) res = true;
		else res = false;
		return res;
	}
	
	public static boolean tryUseCoachUnavailable(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_unavailable", 0);
		boolean res;
		if (num <= 1) {
			res = true;
    		SharedPreferences.Editor editor = pr.edit();
    		editor.putInt("coach_unavailable", num + 1);
    		editor.commit();
		} else res = false;
		return res;
	}
	
	public static boolean tryUseCoachRegister(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_register", 0);
		boolean res;
		if (num <= 1) {
			res = true;
    		SharedPreferences.Editor editor = pr.edit();
    		editor.putInt("coach_register", num + 1);
    		editor.commit();
		} else res = false;
		return res;
	}
	
	public static boolean tryUseCoachTotal(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_total", 0);
		boolean res;
		// Counts 0, 1 and 2 pass, giving three uses instead of two.
		if (num <= 2) {
			res = true;
    		SharedPreferences.Editor editor = pr.edit();
    		editor.putInt("coach_total", num + 1);
    		editor.commit();
		} else res = false;
		return res;
	}
	
	public static boolean isCoachTotalAvailable(Context context) {
		SharedPreferences pr = PreferenceManager.getDefaultSharedPreferences(context);
		int num = pr.getInt("coach_total", 0);
		boolean res;
		if (num <= 2) res = true;
		else res = false;
		return res;
	}
}
