/*
 * Starts MainActivity under Robolectric on SDK 25, then checks that its web view points at the
 * local origin and that the bundled index page is packaged.
 */
package com.solvovio.cinema;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 25)
public class MainActivityTest {
	@Test
	public void launchShowsBundledWebApp() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
		// Opening the asset throws if public/index.html is missing, which fails the test; the
		// stream is closed at once because only its presence matters.
		activity.getAssets().open("public/index.html").close();
	}
}
