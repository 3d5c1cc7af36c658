/*
 * Checks that the info screen is declared in the manifest, then builds it and checks that each of
 * its listed text views shows the string paired with it. The pairs are kept in one table so a view
 * and its string are added or changed together.
 */
package es.welvarel.goldenclock;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The info screen, declared in the manifest. */
public class InfoActivityTest extends AppTestBase {

	@Test
	public void everyTextViewShowsItsString() throws Exception {
		// PackageManager throws NameNotFoundException if the activity is not declared, so this
		// line fails the test if the manifest entry is gone.
		main.getPackageManager().getActivityInfo(new ComponentName(main, InfoActivity.class), 0);
		InfoActivity info = Robolectric.buildActivity(InfoActivity.class).setup().get();

		// Each row is a view id and the string resource it must show; the ids and string names do
		// not follow one pattern, so each pair is listed.
		int[][] shown = { { R.id.textView1, R.string.one }, { R.id.textView2, R.string.two },
				{ R.id.textView3, R.string.three }, { R.id.textView33, R.string.threee },
				{ R.id.textView4, R.string.four }, { R.id.textView5, R.string.five },
				{ R.id.textView6, R.string.six }, { R.id.textView7, R.string.seven },
				{ R.id.textView77, R.string.sevenn }, { R.id.textView8, R.string.eight },
				{ R.id.textView9, R.string.nine }, { R.id.textView99, R.string.ninee },
				{ R.id.textView10, R.string.ten }, { R.id.textView11, R.string.ele },
				{ R.id.textView111, R.string.elee }, { R.id.textView12, R.string.ele1 },
				{ R.id.textView13, R.string.ele2 }, { R.id.textView14, R.string.ele3 },
				{ R.id.textView15, R.string.ele4 }, { R.id.textView155, R.string.ele44 },
				{ R.id.hading, R.string.head }, { R.id.textView16, R.string.ele5 },
				{ R.id.textView17, R.string.ele6 }, { R.id.textView18, R.string.ele7 } };
		for (int[] pair : shown) {
			// The cast fails, failing the test, if an id names a view that is not a TextView.
			TextView view = (TextView) info.findViewById(pair[0]);
			assertEquals(info.getString(pair[1]), view.getText().toString());
		}
	}
}
