/*
 * Trims an EditText's fractional digits in place after every edit; the other two callbacks do
 * nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/** Keeps at most the given number of digits after the decimal point. */
public class DecimalInputWatcher implements TextWatcher {
    final EditText input;
    final int decimals;

    public DecimalInputWatcher(EditText input, int decimals) {
        this.input = input;
        this.decimals = decimals;
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {
        int dot = s.toString().indexOf('.');
        // Digits after the dot are length - dot - 1. For example, "3.14159" with 2 decimals has
        // its dot at 1 and 5 digits, so deleting from index 4 leaves "3.14".
        if (dot >= 0 && s.length() - dot - 1 > decimals) s.delete(dot + 1 + decimals, s.length());
    }
}
