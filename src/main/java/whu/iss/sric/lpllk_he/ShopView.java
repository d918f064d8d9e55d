/*
 * Shows a purchase dialog whose buttons each dismiss it and start a billing request tagged with a
 * code string from "001" to "007". One shared callback reads the returned code's last three
 * characters to choose an amount, which is added to both the Help and Refresh counts of the
 * GameView. After any billing result, and after the close button, the callback and handler call
 * setMode(5) on WelActivity.gameView and set WelActivity.c_On to true. Once WelActivity.liBao is
 * true, later dialogs drop the first layout child and leave b_sms0 unwired.
 */
package whu.iss.sric.lpllk_he;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import whu.iss.sric.view.GameView;

/**
 * 道具购买对话框
 */
public class ShopView extends Dialog implements View.OnClickListener{
	
	/**
	 * GameView whose Help and Refresh counters addItemNum raises, and whose listener it notifies.
	 */
	public GameView gView;

	public ShopView(Context context,GameView gView) {
		super(context,R.style.dialog);
		this.gView = gView;
		this.setContentView(R.layout.shop);
		
		//移动支付所需的代码
		LinearLayout mainlayout = (LinearLayout)this.findViewById(R.id.layout);
		// liBao becomes true after a successful "001" purchase, so from then on the first child of
		// the layout is removed and b_sms0 gets no click listener.
		if(WelActivity.liBao){
			mainlayout.removeViewAt(0);
			ImageButton b_sms1 = (ImageButton)this.findViewById(R.id.b_sms1);
			ImageButton b_sms2 = (ImageButton)this.findViewById(R.id.b_sms2);
			ImageButton b_sms3 = (ImageButton)this.findViewById(R.id.b_sms3);
			ImageButton b_sms4 = (ImageButton)this.findViewById(R.id.b_sms4);
			ImageButton b_sms5 = (ImageButton)this.findViewById(R.id.b_sms5);
			ImageButton b_sms6 = (ImageButton)this.findViewById(R.id.b_sms6);
			b_sms1.setOnClickListener(this);
			b_sms2.setOnClickListener(this);
			b_sms3.setOnClickListener(this);
			b_sms4.setOnClickListener(this);
			b_sms5.setOnClickListener(this);
			b_sms6.setOnClickListener(this);
		}else{
			ImageButton b_sms0 = (ImageButton)this.findViewById(R.id.b_sms0);
			ImageButton b_sms1 = (ImageButton)this.findViewById(R.id.b_sms1);
			ImageButton b_sms2 = (ImageButton)this.findViewById(R.id.b_sms2);
			ImageButton b_sms3 = (ImageButton)this.findViewById(R.id.b_sms3);
			ImageButton b_sms4 = (ImageButton)this.findViewById(R.id.b_sms4);
			ImageButton b_sms5 = (ImageButton)this.findViewById(R.id.b_sms5);
			ImageButton b_sms6 = (ImageButton)this.findViewById(R.id.b_sms6);
			b_sms0.setOnClickListener(this);
			b_sms1.setOnClickListener(this);
			b_sms2.setOnClickListener(this);
			b_sms3.setOnClickListener(this);
			b_sms4.setOnClickListener(this);
			b_sms5.setOnClickListener(this);
			b_sms6.setOnClickListener(this);
		}
		ImageButton close = (ImageButton) this.findViewById(R.id.b_close);
		close.setOnClickListener(this);
		// The back key cannot close the dialog, so it is dismissed only through the button
		// handlers in onClick.
		this.setCancelable(false);
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		// Dismissing before the switch closes the dialog for every button; the billing outcome
		// arrives later in payCallback.
		this.dismiss();
		switch(view.getId()){
		case R.id.b_sms0:   //礼包
			System.out.println("001");
			// The code string passed here comes back as billingIndex in payCallback, where its
			// suffix decides the amount added.
			GameInterface.doBilling(WelActivity.context, 2,
					2, "001", null, payCallback);
			break; 
		case R.id.b_sms1:
			System.out.println("002");
			GameInterface.doBilling(WelActivity.context, 2, 
				2, "002", null, payCallback);
			break;
		case R.id.b_sms2:
			System.out.println("003");
			GameInterface.doBilling(WelActivity.context, 2,
					2, "003", null, payCallback);
			break; 
		case R.id.b_sms3 :
			System.out.println("004");
			GameInterface.doBilling(WelActivity.context, 2, 
				2, "004", null, payCallback);
			break;
		case R.id.b_sms4 :
			System.out.println("005");
			GameInterface.doBilling(WelActivity.context, 2, 
				2, "005", null, payCallback);
			break;
		case R.id.b_sms5 :
			System.out.println("006");
			GameInterface.doBilling(WelActivity.context, 2, 
				2, "006", null, payCallback);
			break;
		case R.id.b_sms6 :
			System.out.println("007");
			GameInterface.doBilling(WelActivity.context, 2, 
				2, "007", null, payCallback);
			break;
		// Close sets the same mode and flag that payCallback sets after a billing result, but with
		// no purchase.
		case R.id.b_close:
			WelActivity.gameView.setMode(5);
			WelActivity.c_On = true;
		}
	}
	//进行道具数量增加
	final GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
		// For example, resultCode 1 with a billingIndex ending in "004" adds 55. Code 2 shows a
		// toast, and any other code counts as a cancel with no change. Every branch then reaches
		// the mode reset below.
		public void onResult(int resultCode, String billingIndex, Object obj) {
			String result = null;
			switch (resultCode) {
			case 1: // 购买道具成功
				result = "购买道具：[" + billingIndex + "] 成功！";
				if(billingIndex.endsWith("001")){
					addItemNum(3);
					// Setting this flag makes every later ShopView hide the first option.
					WelActivity.liBao = true;
				}
				else if(billingIndex.endsWith("002")){
					addItemNum(10);
				}else if(billingIndex.endsWith("003")){
					addItemNum(25);
				}else if(billingIndex.endsWith("004")){
					addItemNum(55);
				}else if(billingIndex.endsWith("005")){
					addItemNum(80);
				}else if(billingIndex.endsWith("006")){
					addItemNum(115);
				}else if(billingIndex.endsWith("007")){
					addItemNum(150);
				}
				break;

			case 2:   // 购买道具失败
				result = "购买道具：[" + billingIndex + "] 失败！";
				Toast.makeText(WelActivity.context, "购买道具失败", Toast.LENGTH_SHORT).show();
				break;

			default:   // 取消订购
				result = "购买道具：[" + billingIndex + "] 取消！";
				break;
			}
			// The result text is only printed and is not shown to the player.
			System.out.println(result);
			WelActivity.gameView.setMode(5);
			WelActivity.c_On = true;
		}
	};
	
	//增加提示和刷新道具的数量
	public void addItemNum(int num){
		// Both counts grow by the same num, for example Help 2 plus 10 gives 12. The listener then
		// gets the new totals so the display matches.
		gView.Help += num;
		gView.Refresh += num;
		gView.toolsChangedListener.onTipChanged(gView.Help);
		gView.toolsChangedListener.onRefreshChanged(gView.Refresh);
	}
}
