/*
 * Callbacks that receive the new tip or refresh count after a change.
 */
package whu.iss.sric.view;

/**
 * 提示和刷新道具数量变化的监听器
 */
public interface OnToolsChangeListener {
	void onTipChanged(int count);

	void onRefreshChanged(int count);
}
