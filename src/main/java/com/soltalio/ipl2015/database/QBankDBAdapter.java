/*
 * Reads schedule rows (teams, ground, city, date, time, icons) and message texts from an SQLite
 * database through DataBaseHelper. The constructor builds the helper, createDatabase asks it to
 * create the database, and open stores a readable handle in mDb. Every query method reads from
 * mDb, so open must run first or the queries throw a NullPointerException. The four schedule
 * queries differ only in their WHERE clause and each fills one MatchScheduleBean, while getMessage
 * collects a list of strings.
 */
package com.soltalio.ipl2015.database;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.soltalio.ipl2015.bean.MatchScheduleBean;

import java.io.IOException;
import java.util.ArrayList;

public class QBankDBAdapter {

	protected static final String TAG = QBankDBAdapter.class.getName();
	private DataBaseHelper mDbHelper;
	/**
	 * Readable handle set by open; it is null until then and is shared by every query method.
	 */
	private SQLiteDatabase mDb;
	private final Context mCtx;
	/**
	 * Table read by the four schedule queries; MESSAGE_TABLE is read only by getMessage.
	 */
	private static String SCHEDULE_TABLE = "tblSchedule";
	private static String MESSAGE_TABLE = "tblSms";

	public QBankDBAdapter(Context ctx) {
		this.mCtx = ctx;
		mDbHelper = new DataBaseHelper(mCtx);
	}

	/**
	 * Turns an IOException from the helper into an Error, which is not a subclass of Exception, so
	 * a caller's catch (Exception) will not stop it. Returns this so that open can be chained
	 * after it.
	 */
	public QBankDBAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException ioe) {
			Log.v(TAG, ioe.toString() + "  Unable to create database.");
			throw new Error("Unable to create database");
		}
		Log.v(TAG, "database created");
		return this;
	}

	/**
	 * Calls the helper's openDataBase, closes the helper, and only then takes a readable database
	 * into mDb. A SQLException is logged and rethrown unchanged. Returns this, as in new
	 * QBankDBAdapter(ctx).createDatabase().open().
	 */
	public QBankDBAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		} catch (SQLException sqle) {
			Log.v(TAG, sqle.toString());
			throw sqle;

		}
		return this;
	}

	/**
	 * mDb keeps its old reference after this call, so call open again before querying.
	 */
	public void close() {
		mDbHelper.close();
	}

	/**
	 * Queries every schedule row with no filter or ordering and copies each row's ten columns into
	 * the same bean. Each row replaces the previous row's values, so the returned bean carries the
	 * last row read, or stays as freshly constructed when there are no rows.
	 */
	public MatchScheduleBean getCatagory() {
		MatchScheduleBean quetions = new MatchScheduleBean();
		Cursor cursor = mDb.query(false, SCHEDULE_TABLE, new String[] {
				"SequenceID",
				"Team1",
				"Team2",
				"MatchID",
				"Ground",
				"City",
				"Date",
				"Time",
				"Team1Icon",
				"Team2Icon"}, null, null, null, null, null,
				null);

		// On an empty cursor moveToFirst leaves it after the last row, so the loop body never
		// runs.
		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			quetions.setSequenceID(cursor.getInt((cursor
					.getColumnIndex("SequenceID"))));
			quetions.setTeam1(cursor.getString((cursor
					.getColumnIndex("Team1"))));
			quetions.setTeam2(cursor.getString((cursor
					.getColumnIndex("Team2"))));
			quetions.setMatchID(cursor.getString((cursor
					.getColumnIndex("MatchID"))));
			quetions.setGround(cursor.getString((cursor
					.getColumnIndex("Ground"))));
			quetions.setCity(cursor.getString((cursor
					.getColumnIndex("City"))));
			quetions.setDate(cursor.getString((cursor
					.getColumnIndex("Date"))));
			quetions.setTime(cursor.getString((cursor
					.getColumnIndex("Time"))));
			quetions.setTeam1Icon(cursor.getString((cursor
					.getColumnIndex("Team1Icon"))));
			quetions.setTeam2Icon(cursor.getString((cursor
					.getColumnIndex("Team2Icon"))));

			cursor.moveToNext();
		}
		cursor.close();
		return quetions;
	}
	
	/**
	 * Uses the same copy loop as getCatagory, limited to rows where team is either Team1 or Team2,
	 * with the value bound to both placeholders. A null team becomes the text "null" through
	 * String.valueOf, so it matches only that literal.
	 */
	public MatchScheduleBean getCatagoryByTeam(String team) {
		MatchScheduleBean quetions = new MatchScheduleBean();
		Cursor cursor = mDb.query(false, SCHEDULE_TABLE, new String[] {
				"SequenceID",
				"Team1",
				"Team2",
				"MatchID",
				"Ground",
				"City",
				"Date",
				"Time",
				"Team1Icon",
				"Team2Icon"}, "Team1=? OR Team2=?",
				new String[] { String.valueOf(team), String.valueOf(team) }, null, null, null,
				null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			quetions.setSequenceID(cursor.getInt((cursor
					.getColumnIndex("SequenceID"))));
			quetions.setTeam1(cursor.getString((cursor
					.getColumnIndex("Team1"))));
			quetions.setTeam2(cursor.getString((cursor
					.getColumnIndex("Team2"))));
			quetions.setMatchID(cursor.getString((cursor
					.getColumnIndex("MatchID"))));
			quetions.setGround(cursor.getString((cursor
					.getColumnIndex("Ground"))));
			quetions.setCity(cursor.getString((cursor
					.getColumnIndex("City"))));
			quetions.setDate(cursor.getString((cursor
					.getColumnIndex("Date"))));
			quetions.setTime(cursor.getString((cursor
					.getColumnIndex("Time"))));
			quetions.setTeam1Icon(cursor.getString((cursor
					.getColumnIndex("Team1Icon"))));
			quetions.setTeam2Icon(cursor.getString((cursor
					.getColumnIndex("Team2Icon"))));

			cursor.moveToNext();
		}
		cursor.close();
		return quetions;
	}
	
	/**
	 * Keeps only rows whose City equals city exactly; the value is bound as a parameter, not
	 * spliced into the SQL.
	 */
	public MatchScheduleBean getCatagoryByVenues(String city) {
		MatchScheduleBean quetions = new MatchScheduleBean();
		Cursor cursor = mDb.query(false, SCHEDULE_TABLE, new String[] {
				"SequenceID",
				"Team1",
				"Team2",
				"MatchID",
				"Ground",
				"City",
				"Date",
				"Time",
				"Team1Icon",
				"Team2Icon"}, "City=?",
				new String[] { String.valueOf(city) }, null, null, null,
				null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			quetions.setSequenceID(cursor.getInt((cursor
					.getColumnIndex("SequenceID"))));
			quetions.setTeam1(cursor.getString((cursor
					.getColumnIndex("Team1"))));
			quetions.setTeam2(cursor.getString((cursor
					.getColumnIndex("Team2"))));
			quetions.setMatchID(cursor.getString((cursor
					.getColumnIndex("MatchID"))));
			quetions.setGround(cursor.getString((cursor
					.getColumnIndex("Ground"))));
			quetions.setCity(cursor.getString((cursor
					.getColumnIndex("City"))));
			quetions.setDate(cursor.getString((cursor
					.getColumnIndex("Date"))));
			quetions.setTime(cursor.getString((cursor
					.getColumnIndex("Time"))));
			quetions.setTeam1Icon(cursor.getString((cursor
					.getColumnIndex("Team1Icon"))));
			quetions.setTeam2Icon(cursor.getString((cursor
					.getColumnIndex("Team2Icon"))));

			cursor.moveToNext();
		}
		cursor.close();
		return quetions;
	}
	
	/**
	 * Matches Date by prefix, because the bound pattern is date followed by %. For example, "ab"
	 * matches any Date starting with "ab" (or "AB", since SQLite LIKE ignores ASCII case), and an
	 * empty string matches every non-null Date. A % or _ inside date acts as a wildcard.
	 */
	public MatchScheduleBean getCatagoryByDate(String date) {
		MatchScheduleBean quetions = new MatchScheduleBean();
		Cursor cursor = mDb.query(false, SCHEDULE_TABLE, new String[] {
				"SequenceID",
				"Team1",
				"Team2",
				"MatchID",
				"Ground",
				"City",
				"Date",
				"Time",
				"Team1Icon",
				"Team2Icon"}, "Date LIKE ?",
				new String[] { date + "%" }, null, null, null,
				null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {

			quetions.setSequenceID(cursor.getInt((cursor
					.getColumnIndex("SequenceID"))));
			quetions.setTeam1(cursor.getString((cursor
					.getColumnIndex("Team1"))));
			quetions.setTeam2(cursor.getString((cursor
					.getColumnIndex("Team2"))));
			quetions.setMatchID(cursor.getString((cursor
					.getColumnIndex("MatchID"))));
			quetions.setGround(cursor.getString((cursor
					.getColumnIndex("Ground"))));
			quetions.setCity(cursor.getString((cursor
					.getColumnIndex("City"))));
			quetions.setDate(cursor.getString((cursor
					.getColumnIndex("Date"))));
			quetions.setTime(cursor.getString((cursor
					.getColumnIndex("Time"))));
			quetions.setTeam1Icon(cursor.getString((cursor
					.getColumnIndex("Team1Icon"))));
			quetions.setTeam2Icon(cursor.getString((cursor
					.getColumnIndex("Team2Icon"))));

			cursor.moveToNext();
		}
		cursor.close();
		return quetions;
	}

	/** Getting all messages of a category */
	public ArrayList<String> getMessage(String shayariId) {
		// Collects the SMS column of every tblSms row whose CategoryId equals shayariId, in cursor
		// order, and returns an empty list when none match.
		ArrayList<String> ShayariList = new ArrayList<String>();
		Cursor cursor = mDb.query(false, MESSAGE_TABLE, new String[] {
				"SMS"}, "CategoryId=?", new String[] { String.valueOf(shayariId) }, null, null, null, null);

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			ShayariList.add(cursor.getString(cursor
					.getColumnIndex("SMS")));
			cursor.moveToNext();
		}
		cursor.close();
		return ShayariList;
	}

}
