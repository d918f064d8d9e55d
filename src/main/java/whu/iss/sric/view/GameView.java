/*
 * A view holding the tip and refresh counts and a mode value. Writing Help or Refresh does not
 * notify toolsChangedListener, so whoever changes them must call it.
 */
package whu.iss.sric.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 游戏界面：持有提示和刷新道具的数量
 */
public class GameView extends View {

	public int Help;
	public int Refresh;
	public OnToolsChangeListener toolsChangedListener;
	private int mode;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return mode;
	}
}
