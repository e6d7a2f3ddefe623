// Stand-in for JazzyListView (the library is not served): a plain ListView without its
// scroll animations.
package com.twotoasters.jazzylistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class JazzyListView extends ListView {
	public JazzyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
