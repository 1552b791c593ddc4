/*
 * Exercises the schedule screens against the database shipped in the assets, which is copied in
 * before each test as the splash does. Screens are opened either directly or through the menu with
 * RunApp. Each listed match row is flattened to its shown texts joined by "|", after checking that
 * both team icons loaded. Some tests edit the copied database directly with SQLite before opening
 * a screen, so the listed rows are predictable.
 */
package com.soltalio.ipl2015;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltalio.ipl2015.database.QBankDBAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
	/**
	 * The path of the copied database, under the same file name that DataBaseHelper copies from
	 * the assets.
	 */
	private final String dbPath = RuntimeEnvironment.getApplication().getDatabasePath("ipl2015.db").getPath();

	@Before
	public void createDatabaseAsTheSplashDoes() {
		new QBankDBAdapter(RuntimeEnvironment.getApplication()).createDatabase();
	}

	private RunApp open(Class<? extends Activity> screen) {
		RunApp app = new RunApp();
		app.stack.add(Robolectric.buildActivity(screen).setup());
		return app;
	}

	/** Each listed match as "number|date|time|team1|team2|ground, city", with both team icons checked. */
	private static List<String> matches(Activity screen) {
		List<String> matches = new ArrayList<>();
		LinearLayout list = screen.findViewById(R.id.linCat);
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			assertNotNull(((ImageView) row.findViewById(R.id.imgTeam1)).getDrawable());
			assertNotNull(((ImageView) row.findViewById(R.id.imgTeam2)).getDrawable());
			matches.add(String.join("|", RunApp.texts(row)));
		}
		return matches;
	}

	private static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txtTitle)).getText().toString();
	}

	@Test
	public void scheduleMenuRowsOpenTheirScreens() throws Exception {
		RunApp app = open(SMSCategory.class);
		List<String> rows = Arrays.asList("Today's Match", "Fixtures - Match Schedule", "Team Wise Schedule", "Venues", "Team Players");
		// The menu rows must appear in this order, because the loop below pairs each one with the
		// screen at the same index.
		assertEquals(rows, RunApp.texts(app.top().findViewById(R.id.linCat)));
		List<Class<?>> screens = Arrays.asList(TodayMatch.class, MatchSchedule.class, TeamWise.class, Venues.class, TeamMember.class);
		for (int i = 0; i < rows.size(); i++) {
			app.tap(rows.get(i));
			assertEquals(screens.get(i), app.top().getClass());
			// Only the fixtures row (index 1) is checked for setting MatchDisplay to ALL and for
			// titling its screen Match Schedule.
			if (i == 1) {
				assertEquals("ALL", CommonFun.MatchDisplay);
				assertEquals("Match Schedule", title(app.top()));
			}
			app.tap("back");
		}
	}

	@Test
	public void fixturesListAllSixtyMatches() throws Exception {
		RunApp app = open(SMSCategory.class);
		app.tap("Fixtures - Match Schedule");
		List<String> matches = matches(app.top());
		// A row reads, for example, "Match 1|8 Apr, Wed|8:00 PM|...": the number, date and time,
		// both teams, then ground and city as one text.
		assertEquals(60, matches.size());
		assertEquals("Match 1|8 Apr, Wed|8:00 PM|Kolkata Knight Riders|Mumbai Indians|Eden Gardens, Kolkata", matches.get(0));
		assertEquals("Final|24 May, Sun|8:00 PM|Mumbai Indians|Chennai Super Kings|Eden Gardens, Kolkata", matches.get(59));
	}

	@Test
	public void teamWiseScheduleListsOnlyThatTeamsMatches() throws Exception {
		RunApp app = open(TeamWise.class);
		assertEquals(8, ((LinearLayout) app.top().findViewById(R.id.linCat)).getChildCount());
		app.tap("Mumbai Indians");
		assertEquals("Mumbai Indians", title(app.top()));
		List<String> matches = matches(app.top());
		// Every row must name the team as one whole field, since the pipes around the name keep
		// partial matches out.
		assertEquals(16, matches.size());
		for (String match : matches) {
			assertTrue(match, match.contains("|Mumbai Indians|"));
		}
	}

	@Test
	public void venueListsOnlyTheMatchesPlayedThere() throws Exception {
		RunApp app = open(Venues.class);
		assertEquals(11, ((LinearLayout) app.top().findViewById(R.id.linCat)).getChildCount());
		app.tap("Mohali");
		assertEquals("Mohali", title(app.top()));
		List<String> matches = matches(app.top());
		assertEquals(4, matches.size());
		for (String match : matches) {
			// The row's last field is "ground, city", so endsWith pins both of them to the chosen
			// venue.
			assertTrue(match, match.endsWith("PCA Stadium, Mohali"));
		}
	}

	@Test
	public void todaysMatchListsTheMatchesDatedTodayAndNoneOnOtherDays() throws Exception {
		// Today in the form the stored Date values begin with, e.g. "8 Apr" before ", Wed"; the
		// English locale keeps the month names in English.
		String today = new SimpleDateFormat("d MMM", Locale.ENGLISH).format(new Date());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		// Removing any real matches dated today makes the first check expect an empty list,
		// whatever day the test runs.
		db.delete("tblSchedule", "Date LIKE ?", new String[] { today + "%" });
		assertEquals(0, matches(open(TodayMatch.class).top()).size());
		db.execSQL("INSERT INTO tblSchedule (SequenceID, Team1, Team2, MatchID, Ground, City, Date, Time, Team1Icon, Team2Icon)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", new Object[] { 61, "Delhi Daredevils", "Rajasthan Royals",
				"Match 61", "Feroz Shah Kotla", "Delhi", today + ", Sun", "4:00 PM", "teams/delhi.png", "teams/rajasthan.png" });
		db.close();
		RunApp app = open(SMSCategory.class);
		app.tap("Today's Match");
		assertEquals(Arrays.asList("Match 61|" + today + ", Sun|4:00 PM|Delhi Daredevils|Rajasthan Royals|Feroz Shah Kotla, Delhi"),
				matches(app.top()));
		// Switching the default locale to French must not change which rows count as today.
		Locale.setDefault(Locale.FRANCE);
		assertEquals(1, matches(open(TodayMatch.class).top()).size());
	}

	@Test
	public void getMessageReturnsTheMessagesOfOneCategory() {
		QBankDBAdapter adapter = new QBankDBAdapter(RuntimeEnvironment.getApplication()).open();
		assertEquals(Arrays.asList("What a six! The crowd is on its feet.", "Hat-trick! Three wickets in three balls."),
				adapter.getMessage("2"));
		adapter.close();
	}

	@Test
	public void createDatabaseKeepsAnExistingDatabase() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
		db.delete("tblSchedule", "City = ?", new String[] { "Raipur" });
		db.close();
		QBankDBAdapter adapter = new QBankDBAdapter(RuntimeEnvironment.getApplication()).createDatabase().open();
		// 60 matches minus the two in Raipur gives 58, which shows that createDatabase did not
		// overwrite the edited copy with the asset again.
		assertEquals(58, adapter.getCatagory().getSequenceID().size());
		adapter.close();
	}

	@Test(expected = SQLException.class)
	public void openWithoutTheDatabaseThrows() {
		// Removes the copied file, so open has nothing to read and is expected to throw
		// SQLException.
		RuntimeEnvironment.getApplication().deleteDatabase("ipl2015.db");
		new QBankDBAdapter(RuntimeEnvironment.getApplication()).open();
	}
}
