/*
 * Holds one TextView and one Button, with package-only access.
 */
package com.elbelix.model;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder {
	TextView textView;
	Button button;
}
