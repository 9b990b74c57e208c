/* Stand-in for the QuadFlask color picker's listener (com.flask.colorpicker), not served here. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
