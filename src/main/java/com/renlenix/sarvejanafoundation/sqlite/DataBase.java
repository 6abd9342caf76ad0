/*
 * Android SQLite helper that keeps states, districts, login details, quiz questions, their answer
 * options and the user's chosen answers in one local database. Most query, insert, update and
 * delete methods go through the shared handle that openDB sets, so openDB must be called first.
 * The three question-navigation methods at the end open their own readable handle instead. Methods
 * that return a Cursor leave closing it to the caller. Questions are read in ascending QuestionID
 * order, and chosen answers are matched to questions by QuestionID.
 */
package com.renlenix.sarvejanafoundation.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renlenix.sarvejanafoundation.model.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBase extends SQLiteOpenHelper {

	private Context myContext;
	/**
	 * Stays null until openDB runs; every method that uses it throws NullPointerException if
	 * called before then.
	 */
	private SQLiteDatabase sqliteDBInstance = null;

	private static final String DATABASE_NAME = "SarvejanaDB.db";
	/**
	 * SQLiteOpenHelper calls onCreate when the database file does not exist yet, and onUpgrade
	 * only when a stored version is lower than this number.
	 */
	private static final int DATABASE_VERSION = 1;

	private static final String StateMaster = "StateMaster";
	private static final String DistrictMaster = "DistrictMaster";
	private static final String LoginDetails = "LoginDetails";
	private static final String QuestionsTable = "QuestionsTable";
	private static final String OptionsTable = "OptionsTable";
	private static final String SelectedOptionsTable = "SelectedOptionsTable";

	/**
	 * Every column here is TEXT, so QuestionID and ChoiceID are stored and compared as strings,
	 * unlike the INTEGER columns of OptionsTable.
	 */
	private String Create_SelectedOptionsTable = " CREATE TABLE SelectedOptionsTable ("
			+ "QuestionID TEXT, "
			+ "LangID TEXT, "
			+ "ChoiceID TEXT, "
			+ "Username TEXT, "
			+ "QuestionText TEXT, "
			+ "ChoiceText TEXT);";

	private String Create_LoginTable = " CREATE TABLE LoginDetails (name TEXT, mobile TEXT, email TEXT, imei TEXT, dob TEXT, gender TEXT, district TEXT, password TEXT);";
	private String Create_QuestionsTable = " CREATE TABLE QuestionsTable (QuestionID INTEGER, QuestionText TEXT, LangID INTEGER, LangName TEXT, Active TEXT, ActiveDesc TEXT, ImageFileName TEXT, ID TEXT);";
	private String Create_OptionsTable = " CREATE TABLE OptionsTable (QuestionID INTEGER, LangID INTEGER, ChoiceID INTEGER, ChoiceText TEXT, AnswerID INTEGER, AnswerText TEXT);";
	private String Create_StateMaster = " CREATE TABLE StateMaster (code TEXT, name TEXT);";
	private String Create_DistrictMaster = " CREATE TABLE DistrictMaster (scode TEXT, code TEXT, name TEXT);";
	// Table name
	private static final String TABLE_QUESTIONS = "questions";

	// SQL statement to create the questions table
	private String Create_Questions = "CREATE TABLE " + TABLE_QUESTIONS + " (" +
			"id INTEGER PRIMARY KEY AUTOINCREMENT, " +
			"question_text TEXT NOT NULL, " +
			"option1 TEXT, " +
			"option2 TEXT, " +
			"option3 TEXT, " +
			"option4 TEXT, " +
			"correct_option INTEGER, " +
			"sequence_number INTEGER)";
	// constructor
	public DataBase(Context context) {
		// The null factory makes the helper use default cursors; no database is opened until a
		// getReadable/getWritable call.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.myContext = context;

	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dropping each table before creating it lets onCreate succeed even if a table of the same
		// name is already in the file.
		db.execSQL("drop table if exists " + StateMaster);
		db.execSQL("drop table if exists " + DistrictMaster);
		db.execSQL("drop table if exists " + LoginDetails);
		db.execSQL("drop table if exists " + QuestionsTable);
		db.execSQL("drop table if exists " + OptionsTable);
		db.execSQL("drop table if exists " + SelectedOptionsTable);
		db.execSQL(Create_StateMaster);
		db.execSQL(Create_DistrictMaster);
		db.execSQL(Create_LoginTable);
		db.execSQL(Create_QuestionsTable);
		db.execSQL(Create_OptionsTable);
		db.execSQL(Create_SelectedOptionsTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Only the two versions are logged; no table is altered or recreated here.
		Log.i("oldVersion===", "" + oldVersion);
		Log.i("newVersion===", "" + newVersion);
	}

	// Opens the writable database; if already open, clears the district table instead
	public void openDB() throws SQLException {
		// The null check comes after the delete, so the delete runs only when a handle already
		// existed; the first call skips it and opens the database, which may trigger onCreate.
		if (sqliteDBInstance != null)
			sqliteDBInstance.delete("DistrictMaster", null, null);
		if (sqliteDBInstance == null)
			sqliteDBInstance = this.getWritableDatabase();
	}

	// ---retrieves all the states---
	public Cursor getAllData() {
		// Null columns and null selection return every column of every row.
		Cursor cur = sqliteDBInstance.query("StateMaster", null,
				null, null, null, null, null, null);
		return cur;
	}

	// ---retrieves all the districts---
		public Cursor getAllDistricts() {
			Cursor cur = sqliteDBInstance.query("DistrictMaster", null,
					null, null, null, null, null, null);
			return cur;
		}

		public Cursor getSelectedDistrict(String selectedScode) {
			// The code is bound as an argument rather than spliced in; String.valueOf on a null
			// code yields the text "null", which matches no real row.
			Cursor cur = sqliteDBInstance.query("DistrictMaster", null,
					"scode=?", new String[]{String.valueOf(selectedScode)}, null, null, null,
					null);
			return cur;
		}

	// ---retrieves all the questions---
	public Cursor getAllQuestions() {
		Cursor cur = sqliteDBInstance.query("QuestionsTable", null,
				null, null, null, null, null, null);
		return cur;
	}

	// ---retrieves all the options---
	public Cursor getAllOptions() {
		Cursor cur = sqliteDBInstance.query("OptionsTable", null,
				null, null, null, null, null, null);
		return cur;
	}

	// ---retrieves all the selected options---
	public Cursor getAllSelectedOptions() {
		Cursor cur = sqliteDBInstance.query("SelectedOptionsTable", null,
				null, null, null, null, null, null);
		return cur;
	}

	public Cursor getRelatedOptions(String QuestionID) {
		// Integer.parseInt throws NumberFormatException for a null or non-numeric ID; "12" becomes
		// 12 and is compared against the INTEGER QuestionID column.
		Cursor cur = sqliteDBInstance.query("OptionsTable",null, "QuestionID ='"+ Integer.parseInt(QuestionID) + "'", null, null, null, null, null);
		return cur;
	}

	public Cursor getSelectedOptionFromSelectedTable(String QuestionID) {
		// Compares against the TEXT QuestionID column, so "5" matches only rows stored as "5".
		Cursor cur = sqliteDBInstance.query("SelectedOptionsTable",null, "QuestionID =?", new String[]{String.valueOf(QuestionID)}, null, null, null, null);
		return cur;
	}

	public long inserLoginDetails(String name, String mobile, String email){
		// Only three of the eight columns are set; the rest are stored as NULL. insert returns the
		// new row ID, or -1 on failure.
		ContentValues cv = new ContentValues();
		cv.put("name", name);
		cv.put("mobile", mobile);
		cv.put("email", email);
		return sqliteDBInstance.insert("LoginDetails", null, cv);
	}

	/**
	 * Each call adds a row; nothing prevents duplicate scode/code pairs.
	 */
	public long inserDistrictMaster(String scode, String code, String name){
		ContentValues cv = new ContentValues();
		cv.put("scode", scode);
		cv.put("code", code);
		cv.put("name", name);
		return sqliteDBInstance.insert("DistrictMaster", null, cv);
	}

	public long insertQuestionsDetails(String QuestionID, String QuestionText, String LangID, String LangName, String Active, String ActiveDesc, String ImageFileName, String ID){
		ContentValues cv = new ContentValues();
		// Integer.valueOf throws NumberFormatException for non-numeric QuestionID or LangID,
		// before anything is inserted.
		cv.put("QuestionID", Integer.valueOf(QuestionID));
		cv.put("QuestionText", QuestionText);
		cv.put("LangID", Integer.valueOf(LangID));
		cv.put("LangName", LangName);
		cv.put("Active", Active);
		cv.put("ActiveDesc", ActiveDesc);
		cv.put("ImageFileName", ImageFileName);
		// ID is kept as text, unlike QuestionID.
		cv.put("ID", ID);
		return sqliteDBInstance.insert("QuestionsTable", null, cv);
	}

	public long insertOptionsDetails(String QuestionID, String LangID, String ChoiceID, String ChoiceText, String AnswerID, String AnswerText){
		ContentValues cv = new ContentValues();
		// All four ID strings must parse as integers, or the call throws before inserting.
		cv.put("QuestionID", Integer.valueOf(QuestionID));
		cv.put("LangID", Integer.valueOf(LangID));
		cv.put("ChoiceID", Integer.valueOf(ChoiceID));
		cv.put("ChoiceText", ChoiceText);
		cv.put("AnswerID", Integer.valueOf(AnswerID));
		cv.put("AnswerText", AnswerText);
		return sqliteDBInstance.insert("OptionsTable", null, cv);
	}

	public long insertSelectedOptionsTable(String QuestionID, String ChoiceID, String QuestionText, String ChoiceText, String Username){
		ContentValues cv = new ContentValues();
		cv.put("QuestionID", QuestionID);
		// The language is fixed to "1" regardless of the question's LangID.
		cv.put("LangID", "1");
		cv.put("ChoiceID", ChoiceID);
		cv.put("Username", Username);
		cv.put("QuestionText", QuestionText);
		cv.put("ChoiceText", ChoiceText);
		return sqliteDBInstance.insert("SelectedOptionsTable", null, cv);
	}

	/**
	 * Every row with the given QuestionID is overwritten. Returns false when no row has that
	 * QuestionID, since the affected-row count is then 0.
	 */
	public boolean updateSelectedOptionsTable(String QuestionID, String SelectedOption, String QuestionText, String ChoiceText, String Username){
		ContentValues cv = new ContentValues();
		cv.put("LangID", "1");
		cv.put("ChoiceID", SelectedOption);
		cv.put("Username", Username);
		cv.put("QuestionText", QuestionText);
		cv.put("ChoiceText", ChoiceText);
		return sqliteDBInstance.update("SelectedOptionsTable", cv,"QuestionID = ?",new String[]{String.valueOf(QuestionID)}) > 0;
	}

	public int deleteLoginDetails() {
		// A null where clause removes all rows; the return value is the number of rows deleted,
		// not an ID.
		int id = sqliteDBInstance.delete("LoginDetails", null, null);
		return id;
	}

	public int deleteSelectedOptionsTable() {
		int id = sqliteDBInstance.delete("SelectedOptionsTable", null, null);
		return id;
	}

	public int deleteQuestionsTable() {
		int id = sqliteDBInstance.delete("QuestionsTable", null, null);
		return id;
	}

	public int deleteOptionsTable() {
		int id = sqliteDBInstance.delete("OptionsTable", null, null);
		return id;
	}

	public int deleteDistrictTable() {
		int id = sqliteDBInstance.delete("DistrictMaster", null, null);
		return id;
	}

	// SQL queries to retrieve questions

	// Method to get the first question
	public Question getFirstQuestion() {
		// Uses its own readable handle rather than sqliteDBInstance, so it works without openDB.
		SQLiteDatabase db = this.getReadableDatabase();
		Question question = null;

		String query = "SELECT * FROM QuestionsTable ORDER BY QuestionID ASC LIMIT 1";
		Cursor cursor = db.rawQuery(query, null);

		// On an empty table moveToFirst is false and null is returned.
		if (cursor.moveToFirst()) {
			question = new Question(
					cursor.getInt(cursor.getColumnIndexOrThrow("QuestionID")),
					cursor.getString(cursor.getColumnIndexOrThrow("QuestionText")),
					cursor.getString(cursor.getColumnIndexOrThrow("ImageFileName"))
			);
		}

		cursor.close();
		return question;
	}

	// Method to get the next question after the given question ID
	public Question getNextQuestion(int currentSequence) {
		SQLiteDatabase db = this.getReadableDatabase();
		Question question = null;

		// The strict > skips the current question: with rows 1, 3 and 7 and current 3, the result
		// is 7; passing 7 returns null.
		String query = "SELECT * FROM QuestionsTable WHERE QuestionID > ? ORDER BY QuestionID ASC LIMIT 1";
		Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(currentSequence)});

		if (cursor.moveToFirst()) {
			question = new Question(
					cursor.getInt(cursor.getColumnIndexOrThrow("QuestionID")),
					cursor.getString(cursor.getColumnIndexOrThrow("QuestionText")),
					cursor.getString(cursor.getColumnIndexOrThrow("ImageFileName"))
			);
		}

		cursor.close();
		return question;
	}

	// Method to get all questions as HashMap
	public List<HashMap<String, Object>> getAllQuestionsQuiz() {
		List<HashMap<String, Object>> questions = new ArrayList<>();

		// Get a readable database
		SQLiteDatabase db = this.getReadableDatabase();

		// Query to select all questions
		Cursor cursor = db.rawQuery("SELECT * FROM QuestionsTable", null);

		// An empty table leaves the loop unentered and returns an empty list.
		if (cursor.moveToFirst()) {
			do {
				// Create a HashMap for each question
				HashMap<String, Object> questionData = new HashMap<>();
				// ID is a TEXT column read with getInt, so the cursor converts it to an int, while
				// QuestionID, an INTEGER column, is returned as a String.
				questionData.put("id", cursor.getInt(cursor.getColumnIndexOrThrow("ID")));
				questionData.put("questionID", cursor.getString(cursor.getColumnIndexOrThrow("QuestionID")));
				questionData.put("questionText", cursor.getString(cursor.getColumnIndexOrThrow("QuestionText")));
				questionData.put("questionImage", cursor.getString(cursor.getColumnIndexOrThrow("ImageFileName")));

				// Add the HashMap to the questions list
				questions.add(questionData);
			} while (cursor.moveToNext());
		}
		cursor.close();

		// Return the list of questions
		return questions;
	}


}
