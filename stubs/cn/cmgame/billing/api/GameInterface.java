/*
 * Stand-in for the carrier billing SDK, which no registry serves. It charges nothing: every
 * request is answered unpaid, with result code 2 (failed) and the billing index it was given.
 */
package cn.cmgame.billing.api;

import android.content.Context;

public class GameInterface {

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	public static void doBilling(Context context, int mode, int type, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(2, billingIndex, null);
	}
}
