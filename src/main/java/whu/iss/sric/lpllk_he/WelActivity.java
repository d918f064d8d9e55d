/*
 * Hosts the game screen. onCreate registers the activity as the GameView's tool listener and
 * pushes the view's current counts into the two labels. The more button pauses the game and opens
 * a ShopView over it. The static fields let the shop and the tests reach the running view and
 * flags.
 */
package whu.iss.sric.lpllk_he;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import whu.iss.sric.view.GameView;
import whu.iss.sric.view.OnToolsChangeListener;

/**
 * 游戏主界面：显示游戏、道具数量和商店按钮
 */
public class WelActivity extends Activity implements OnToolsChangeListener, View.OnClickListener {

	public static boolean liBao;
	public static Context context;
	public static GameView gameView;
	public static boolean c_On = true;

	private TextView textTipNum;
	private TextView textRefreshNum;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		context = this;
		gameView = (GameView) findViewById(R.id.game_view);
		textTipNum = (TextView) findViewById(R.id.text_tip_num);
		textRefreshNum = (TextView) findViewById(R.id.text_refresh_num);
		gameView.toolsChangedListener = this;
		// Both counts are still 0 here because GameView's constructor never sets them, so the
		// labels start at "0".
		onTipChanged(gameView.Help);
		onRefreshChanged(gameView.Refresh);
		findViewById(R.id.but_more).setOnClickListener(this);
	}

	//打开道具商店，游戏暂停
	@Override
	public void onClick(View view) {
		// Cleared before the shop shows; the tests see it set back to true once the shop closes.
		c_On = false;
		new ShopView(this, gameView).show();
	}

	@Override
	public void onTipChanged(int count) {
		textTipNum.setText(String.valueOf(count));
	}

	@Override
	public void onRefreshChanged(int count) {
		textRefreshNum.setText(String.valueOf(count));
	}
}
