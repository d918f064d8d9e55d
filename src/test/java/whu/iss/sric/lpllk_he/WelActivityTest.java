/*
 * Robolectric tests of WelActivity and the shop it opens. Each test launches a fresh activity and
 * checks the labels, c_On and the game mode. Billing goes through the stub GameInterface, which
 * always reports result 2, so a purchase fails unless a test calls payCallback itself.
 */
package whu.iss.sric.lpllk_he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WelActivityTest {

	private static final int[] PACKS = {R.id.b_sms0, R.id.b_sms1, R.id.b_sms2, R.id.b_sms3,
			R.id.b_sms4, R.id.b_sms5, R.id.b_sms6};

	private WelActivity activity;

	@Before
	public void launch() {
		// liBao is static and outlives a test; a true value left behind would make later shops
		// lack b_sms0.
		WelActivity.liBao = false;
		activity = Robolectric.setupActivity(WelActivity.class);
	}

	private ShopView openShop() {
		activity.findViewById(R.id.but_more).performClick();
		return (ShopView) ShadowDialog.getLatestDialog();
	}

	private String count(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void assertResumed() {
		// Resumed here means mode is 5 and c_On is true, whatever they were set to before.
		assertEquals(5, WelActivity.gameView.getMode());
		assertTrue(WelActivity.c_On);
	}

	@Test
	public void startShowsGameCountsAndShopButton() {
		assertSame(activity.findViewById(R.id.game_view), WelActivity.gameView);
		assertTrue(WelActivity.gameView.isShown());
		assertTrue(activity.findViewById(R.id.but_more).isShown());
		assertEquals("0", count(R.id.text_tip_num));
		assertEquals("0", count(R.id.text_refresh_num));
	}

	@Test
	public void shopButtonPausesGameAndShowsAllPacks() {
		ShopView shop = openShop();
		assertTrue(shop.isShowing());
		assertFalse(WelActivity.c_On);
		for (int pack : PACKS) {
			assertTrue(shop.findViewById(pack).isShown());
		}
		assertTrue(shop.findViewById(R.id.b_close).isShown());
	}

	@Test
	public void buyingAPackBillsItAndResumes() {
		ShopView shop = openShop();
		shop.findViewById(R.id.b_sms1).performClick();
		assertFalse(shop.isShowing());
		assertEquals("购买道具失败", ShadowToast.getTextOfLatestToast());
		assertEquals("0", count(R.id.text_tip_num));
		assertResumed();

		// Sets the paused state by hand so the callbacks below must restore it themselves.
		WelActivity.c_On = false;
		WelActivity.gameView.setMode(0);
		shop.payCallback.onResult(3, "002", null);
		// Still one toast, so result code 3 shows none and leaves the refresh count at 0.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("0", count(R.id.text_refresh_num));
		assertResumed();

		// Result 1 for billing index "001" leaves three tips and three refreshes and sets liBao.
		shop.payCallback.onResult(1, "001", null);
		assertEquals("3", count(R.id.text_tip_num));
		assertEquals("3", count(R.id.text_refresh_num));
		assertTrue(WelActivity.liBao);

		ShopView next = openShop();
		LinearLayout packs = (LinearLayout) next.findViewById(R.id.layout);
		// With liBao set, the next shop builds one pack fewer, and b_sms0 is absent rather than
		// hidden.
		assertEquals(6, packs.getChildCount());
		assertNull(next.findViewById(R.id.b_sms0));
		assertTrue(next.findViewById(R.id.b_sms1).isShown());
	}

	@Test
	public void closeButtonClosesShopAndResumes() {
		ShopView shop = openShop();
		shop.findViewById(R.id.b_close).performClick();
		assertFalse(shop.isShowing());
		assertResumed();
	}
}
