/*
 * Checks that checkExternalStorage reports true only for a read-write mount, switching
 * Robolectric's external storage state between the cases.
 */
package com.soltalio.ipl2015;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonFunTest {

	@Test
	public void externalStorageCountsOnlyWhenReadWriteMounted() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertTrue(CommonFun.checkExternalStorage());
		// A read-only mount must count as unavailable, as must removed media below.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
		assertFalse(CommonFun.checkExternalStorage());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		assertFalse(CommonFun.checkExternalStorage());
	}
}
