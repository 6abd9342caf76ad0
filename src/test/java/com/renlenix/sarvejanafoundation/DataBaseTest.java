/*
 * Checks the local store's rules that the quiz and sign-up form rest on. Each test first opens a
 * DataBase on the Robolectric application, then inserts rows through its own methods. It reads the
 * rows back through the same query methods the screens call.
 */
package com.renlenix.sarvejanafoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.renlenix.sarvejanafoundation.sqlite.DataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The local store's rules the quiz and the sign-up form rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    private DataBase db;

    @Before
    public void open() {
        db = new DataBase(RuntimeEnvironment.getApplication());
        db.openDB();
    }

    @Test
    public void questionsComeInQuestionIdOrderWhateverTheStoredOrder() {
        // Ids are inserted out of order as 5, 2, 9; the first and last arguments both carry the
        // id.
        for (String id : new String[]{"5", "2", "9"}) {
            db.insertQuestionsDetails(id, "Question " + id, "1", "English", "1", "Active", "", id);
        }
        // The first question is the smallest id, 2, whatever the insert order. getNextQuestion
        // then steps 2→5→9 and returns null past the largest.
        assertEquals(2, db.getFirstQuestion().getSequenceNumber());
        assertEquals(5, db.getNextQuestion(2).getSequenceNumber());
        assertEquals(9, db.getNextQuestion(5).getSequenceNumber());
        assertNull(db.getNextQuestion(9));
    }

    @Test
    public void aSelectedOptionIsUpdatedOnlyOnceStored() {
        // Updating a question with no stored selection returns false, so a caller must insert
        // first.
        assertFalse(db.updateSelectedOptionsTable("1", "12", "Question 1", "Red", "7"));
        db.insertSelectedOptionsTable("1", "12", "Question 1", "Red", "7");
        assertTrue(db.updateSelectedOptionsTable("1", "11", "Question 1", "Blue", "7"));
        Cursor saved = db.getSelectedOptionFromSelectedTable("1");
        // A count of 1 shows that the update replaced the row instead of adding a second one.
        assertEquals(1, saved.getCount());
        saved.moveToFirst();
        // Column 2 holds the choice id and column 5 the choice text; both now show the updated
        // pick.
        assertEquals("11", saved.getString(2));
        assertEquals("Blue", saved.getString(5));
    }

    @Test
    public void districtsAreListedForTheirStateOnly() {
        db.inserDistrictMaster("36", "532", "Hyderabad");
        db.inserDistrictMaster("36", "519", "Warangal");
        db.inserDistrictMaster("28", "502", "Guntur");
        // Only the two rows inserted with state "36" match; column 2 of a row holds the district
        // name.
        assertEquals(2, db.getSelectedDistrict("36").getCount());
        Cursor andhra = db.getSelectedDistrict("28");
        andhra.moveToFirst();
        assertEquals("Guntur", andhra.getString(2));
    }
}
