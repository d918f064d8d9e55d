/*
 * Drives WelActivity under Robolectric without asserting anything. start launches the activity and
 * clicks each visible button named in the taps system property. After every step, show prints the
 * two labels, c_On, the game mode, the pack names of an open shop and the latest toast.
 */
package whu.iss.sric.lpllk_he;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game's start under Robolectric, its host here (not a test: the README's start command runs it).
 * It launches WelActivity, taps the buttons named in -Dtaps (ids, comma separated) in turn, and
 * prints what the screen shows after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {

	@Test
	public void start() throws Exception {
		WelActivity activity = Robolectric.setupActivity(WelActivity.class);
		System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
		show(activity, "start");
		// With taps unset, the split yields one empty string, which the next check skips.
		for (String tap : System.getProperty("taps", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			// Resolves the name as a static field of R.id by reflection, so a name that is not
			// there throws NoSuchFieldException and ends the run.
			int id = R.id.class.getField(tap.trim()).getInt(null);
			Dialog shop = ShadowDialog.getLatestDialog();
			// While the shop dialog is open, the id is searched only inside it, so activity
			// buttons cannot be tapped until it closes.
			View button = shop != null && shop.isShowing() ? shop.findViewById(id) : activity.findViewById(id);
			if (button == null || !button.isShown()) {
				System.out.println("\n" + tap + " is not on the screen");
				continue;
			}
			button.performClick();
			show(activity, "tap " + tap);
		}
	}

	private static void show(WelActivity activity, String step) {
		System.out.println("\n== " + step + " ==");
		System.out.println("tips: " + text(activity, R.id.text_tip_num)
				+ "  refreshes: " + text(activity, R.id.text_refresh_num)
				+ "  game on: " + WelActivity.c_On + "  mode: " + WelActivity.gameView.getMode());
		Dialog shop = ShadowDialog.getLatestDialog();
		if (shop != null && shop.isShowing()) {
			ViewGroup packs = (ViewGroup) shop.findViewById(R.id.layout);
			StringBuilder names = new StringBuilder("shop open: ");
			for (int i = 0; i < packs.getChildCount(); i++) {
				names.append(activity.getResources().getResourceEntryName(packs.getChildAt(i).getId())).append(' ');
			}
			System.out.println(names + "b_close");
		}
		// Robolectric keeps the latest toast, so an old toast is printed again after later steps.
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static String text(WelActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
