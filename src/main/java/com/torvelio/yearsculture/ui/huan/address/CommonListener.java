/*
 * Declares a single callback method that receives a View and an integer position.
 */
package com.torvelio.yearsculture.ui.huan.address;

import android.view.View;

public interface CommonListener {
    void commonListener(View v, int position);
}
