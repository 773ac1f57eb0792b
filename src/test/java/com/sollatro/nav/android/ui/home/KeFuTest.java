/*
 * Tests the customer-service screen KeFuActivity. click() opens the screen, taps one entry and
 * returns the intent that entry started, and each test builds its target screen from that intent.
 * The tests cover submitting feedback, the help page's local asset and copying the hotline.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.sollatro.nav.android.ui.FeedbackActivity;
import com.sollatro.nav.android.ui.RegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class KeFuTest extends AppTest {

	private static Intent click(int id) {
		// A fresh KeFuActivity is built on each call, so the tests share no screen state.
		KeFuActivity k = Robolectric.setupActivity(KeFuActivity.class);
		k.findViewById(id).performClick();
		return shadowOf(k).getNextStartedActivity();
	}

	@Test
	public void feedbackReachesServer() throws Exception {
		login();
		FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class, click(R.id.feedbackBtn)).setup().get();
		((EditText) a.findViewById(R.id.contentTxt)).setText("希望增加夜间模式");
		a.findViewById(R.id.submitBtn).performClick();
		await(a::isFinishing);
		// The text typed into the form must appear in the feedback the backend received.
		assertTrue(backend.feedback().contains("希望增加夜间模式"));
	}

	@Test
	public void questionPageShowsItsAsset() throws Exception {
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, click(R.id.fahuo)).setup().get();
		WebView web = (WebView) a.findViewById(R.id.webView);
		assertEquals("file:///android_asset/fa.html", shadowOf(web).getLastLoadedUrl());
		// Opening the asset proves that fa.html is packaged, because the recorded URL alone would
		// match even if the file were absent.
		a.getAssets().open("fa.html").close();
	}

	@Test
	public void hotlineIsCopied() {
		ReXianActivity a = Robolectric.buildActivity(ReXianActivity.class, click(R.id.rexianLayout)).setup().get();
		ListView list = (ListView) a.findViewById(R.id.listView);
		// The first row is created straight from the adapter and tapped. The OK button of its
		// dialog puts the hotline number on the clipboard.
		list.getAdapter().getView(0, null, list).performClick();
		View ok = ShadowDialog.getLatestDialog().findViewById(R.id.lib_dialog_ok);
		ok.performClick();
		ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("400-000-0000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
	}
}
