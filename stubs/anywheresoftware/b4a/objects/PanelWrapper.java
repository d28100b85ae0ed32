// Stand-in for the runtime's panel wrapper (outside code that no registry serves). LoadLayout inflates
// res/layout/<name>.xml into the panel, binds each view to the module's `_<id>` field and wires its
// events to the `<id>_click` and `<id>_touch` subs that exist.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public static final int TOUCH_ACTION_MOVE = MotionEvent.ACTION_MOVE;

	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup parent = getObject();
		Resources res = ba.context.getResources();
		int layout = res.getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", ba.context.getPackageName());
		if (layout == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		int first = parent.getChildCount();
		LayoutInflater.from(ba.context).inflate(layout, parent, true);
		for (int i = first; i < parent.getChildCount(); i++)
			bind(ba, res, parent.getChildAt(i));
	}

	@SuppressWarnings("unchecked")
	private static void bind(final BA ba, Resources res, View view) throws Exception {
		if (view.getId() != View.NO_ID) {
			final String name = res.getResourceEntryName(view.getId()).toLowerCase(BA.cul);
			try {
				Object wrapper = ba.activity.getClass().getField("_" + name).get(ba.activity);
				if (wrapper instanceof AbsObjectWrapper)
					((AbsObjectWrapper<View>) wrapper).setObject(view);
			} catch (NoSuchFieldException e) {
				// A view that no field names is only wired.
			}
			wireClick(ba, view, name);
			if (view instanceof ViewGroup && ba.subExists(name + "_touch")) {
				view.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						ba.raiseEvent(v, name + "_touch", event.getAction(), event.getX(), event.getY());
						return true;
					}
				});
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				bind(ba, res, group.getChildAt(i));
		}
	}

	private static void wireClick(final BA ba, View view, final String eventName) {
		if (!ba.subExists(eventName + "_click"))
			return;
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, eventName + "_click");
			}
		});
	}
}
