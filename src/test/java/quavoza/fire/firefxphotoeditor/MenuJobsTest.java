/*
 * Robolectric tests of the main screen's popup menu and the privacy screen it leads to. pick opens
 * the popup on the privacy button, fires the chosen item through the popup's click listener, and
 * returns whatever activity was started, so each test reads the outcome from that intent or from
 * the latest toast.
 */
package quavoza.fire.firefxphotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
	static final String PKG = "quavoza.fire.firefxphotoeditor";
	static final String WEB = "http://photoeditor.example/privacy_policy.html";

	/**
	 * JUnit creates a new instance for each test method, so every test gets a freshly built main
	 * activity.
	 */
	FireFxMainActivity main = Robolectric.buildActivity(FireFxMainActivity.class).setup().get();

	Intent pick(int id) {
		main.findViewById(R.id.ivprivacy).performClick();
		PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
		// The item is fired through the stored listener rather than by a tap on the drawn popup.
		shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
		return shadowOf(main).getNextStartedActivity();
	}

	FireFxPrivacyPolicyActivity open(Intent intent) {
		return Robolectric.buildActivity(FireFxPrivacyPolicyActivity.class, intent).setup().get();
	}

	@Test
	public void menuPrivacyPolicyOpensPrivacyScreenThatLoadsAndGoesBack() {
		Intent next = pick(R.id.privacy);
		Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
		// The menu has three items in a fixed order, and the list popup is anchored to the main
		// screen's privacy button.
		assertEquals(3, menu.size());
		assertEquals("Privacy Policy", menu.getItem(0).getTitle());
		assertEquals("Rate Us", menu.getItem(1).getTitle());
		assertEquals("Tell a Friend", menu.getItem(2).getTitle());
		assertSame(main.privacyButton, shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getAnchorView());
		Screens.shot(main, "menu-main");
		shadowOf(Looper.getMainLooper()).idle();
		Screens.shot(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().getRootView(), "menu-popup");

		assertEquals(FireFxPrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
		FireFxPrivacyPolicyActivity page = open(next);
		// When online, the privacy screen loads the web address and shows a loading dialog. The
		// page-finished callback closes the dialog, and the screen's back view then finishes it.
		assertEquals(WEB, shadowOf(page.webView).getLastLoadedUrl());
		assertTrue(page.loadingDialog.isShowing());
		Screens.shot(page, "menu-privacy");
		Screens.shot(page.loadingDialog.getWindow().getDecorView(), "menu-privacy-dialog");
		shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, WEB);
		assertFalse(page.loadingDialog.isShowing());
		page.findViewById(R.id.fback).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void offlinePrivacyScreenLoadsBundledPageAndAsksToConnect() {
		// With no active network the checker reports offline, so the screen falls back to the
		// bundled asset page and a toast asks the user to connect.
		shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		FireFxPrivacyPolicyActivity page = open(new Intent(main, FireFxPrivacyPolicyActivity.class));
		assertEquals("file:///android_asset/Privacypolicy.html", shadowOf(page.webView).getLastLoadedUrl());
		assertEquals("Please connect to internet! ", ShadowToast.getTextOfLatestToast());
		Screens.shot(page, "menu-privacy-offline");
	}

	@Test
	public void rateUsToastsWithoutStoreAndOpensStoreWithOne() {
		// With activity checking on, a market intent that nothing can handle is refused, and the
		// screen reports this with a toast. Once a handler for the market scheme is registered,
		// the same item starts a view intent for this package's details, and the toast count stays
		// at one.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		pick(R.id.rateus);
		assertEquals("Playstore is Not Installed...!", ShadowToast.getTextOfLatestToast());

		ComponentName store = new ComponentName("store.app", "store.app.Details");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addDataScheme("market");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(main.getPackageManager()).addActivityIfNotPresent(store);
		shadowOf(main.getPackageManager()).addIntentFilterForActivity(store, filter);
		Intent view = pick(R.id.rateus);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=" + PKG), view.getData());
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void tellAFriendOffersChooserOfPlainTextWithPackage() {
		// The share item wraps a plain-text send intent in a chooser titled Share using. The text
		// is the tellafriend string followed directly by the package name.
		Intent chooser = pick(R.id.tellfriend);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(main.getString(R.string.tellafriend) + PKG, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
