// Stand-in for the runtime's view wrapper (outside code that no registry serves). Position and size
// live in the view's layout params, as the container places children by them.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Reset when an activity is created; the runtime numbers views from it. */
	public static int lastId;

	private ViewGroup.LayoutParams params() {
		return getObject().getLayoutParams();
	}

	private void relayout() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return ((AbsoluteLayout.LayoutParams) params()).x;
	}

	public void setLeft(int left) {
		((AbsoluteLayout.LayoutParams) params()).x = left;
		relayout();
	}

	public int getTop() {
		return ((AbsoluteLayout.LayoutParams) params()).y;
	}

	public void setTop(int top) {
		((AbsoluteLayout.LayoutParams) params()).y = top;
		relayout();
	}

	public int getWidth() {
		return params().width;
	}

	public void setWidth(int width) {
		params().width = width;
		relayout();
	}

	public int getHeight() {
		return params().height;
	}

	public void setHeight(int height) {
		params().height = height;
		relayout();
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
