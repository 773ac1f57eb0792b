/*
 * Tests the profile, avatar and share screens under the mine tab, using the test backend and
 * Robolectric shadows. The avatar test walks the whole pick-then-crop chain by feeding each result
 * back to MineActivity by hand. The share test reads what the Umeng service recorded.
 */
package com.sollatro.nav.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.sollatro.nav.android.AppTest;
import com.sollatro.nav.android.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.util.Arrays;

public class MineTest extends AppTest {

	@Test
	public void profileIsSavedAndLoadedBack() throws Exception {
		login();
		UserInfoActivity a = Robolectric.setupActivity(UserInfoActivity.class);
		// The nickname field is filled only once the profile has loaded, and the test waits for
		// that before making its edits.
		await(() -> a.nicknameText.length() > 0);
		a.nicknameText.setText("李四");
		// One tap on the gender button sets the value the test later expects, f.
		a.findViewById(R.id.xingbieBtn).performClick();
		a.findViewById(R.id.submitBtn).performClick();
		await(a::isFinishing);
		assertEquals("李四", backend.user("13800000000").getString("detail_name"));
		assertEquals("f", backend.user("13800000000").getString("gender"));

		// A second screen loads the profile back from the server, which proves that both fields
		// were saved.
		UserInfoActivity b = Robolectric.setupActivity(UserInfoActivity.class);
		await(() -> "李四".contentEquals(b.nicknameText.getText()));
		assertEquals("f", b.gender);
	}

	@Test
	public void pickedAndCroppedAvatarReachesServer() throws Exception {
		login();
		MineActivity a = Robolectric.setupActivity(MineActivity.class);
		a.findViewById(R.id.avatarImgLayout).performClick();
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		// Item 1 of the chooser starts an ACTION_PICK intent.
		shadowOf(chooser).clickOnItem(1);
		Intent pick = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());

		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The picked URI has to be readable through the content resolver before its result is
		// delivered.
		shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[] {1, 2, 3}));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
		Intent crop = shadowOf(a).getNextStartedActivity();
		assertEquals("com.android.camera.action.CROP", crop.getAction());

		byte[] cropped = {9, 8, 7, 6};
		// The crop intent names its output file through EXTRA_OUTPUT. The test plays the crop app
		// by writing bytes there, and the null result data shows the screen reads the file rather
		// than the intent.
		Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		try (FileOutputStream file = new FileOutputStream(out.getPath())) {
			file.write(cropped);
		}
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
		await(() -> Arrays.equals(cropped, backend.portrait("13800000000")));
	}

	@Test
	public void shareReportsThroughListener() {
		// Clearing the posted list first makes index 0 the share made by this test.
		UMSocialService.clearPosted();
		ShareActivity a = Robolectric.setupActivity(ShareActivity.class);
		a.findViewById(R.id.sinaBtn).performClick();
		assertEquals(SHARE_MEDIA.SINA, UMSocialService.getPosted().get(0).getPlatform());
		assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
	}
}
