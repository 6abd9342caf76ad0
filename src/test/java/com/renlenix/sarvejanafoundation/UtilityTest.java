/*
 * Checks the Utility helpers directly, with no screen involved: the name and password patterns,
 * the mobile and email validators, SHA-256 hashing, two-digit padding and Base64 image decoding.
 */
package com.renlenix.sarvejanafoundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlenix.sarvejanafoundation.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The rules the sign-up form and the quiz rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void validatorsAcceptOnlyWhatTheirMessagesName() {
        // The pattern checks return the strings "valid" or "not valid" rather than a boolean.
        // Digits make both a name and a password fail.
        assertEquals("valid", Utility.validPattern_General("Asha Rani"));
        assertEquals("not valid", Utility.validPattern_General("R2D2"));
        assertEquals("valid", Utility.validPattern_Password("secret"));
        assertEquals("not valid", Utility.validPattern_Password("abc123"));
        assertTrue(Utility.mobileNoValidator("9876543210"));
        // A ten-digit number starting with 5 and a nine-digit number are both refused.
        assertFalse(Utility.mobileNoValidator("5876543210"));
        assertFalse(Utility.mobileNoValidator("987654321"));
        assertTrue(Utility.isValidEmail("asha@example.org"));
        assertFalse(Utility.isValidEmail("asha@"));
    }

    @Test
    public void passwordsAreSentAsSha256Hex() {
        // "abc" is the standard SHA-256 test vector, and the result comes as lowercase hex.
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad", Utility.sha256("abc"));
    }

    @Test
    public void datePartsAreTwoDigits() {
        assertEquals("07", Utility.day(7));
        assertEquals("12", Utility.pad(12));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void base64ImageTextGivesABitmapAndAnythingElseNone() {
        // NATIVE graphics mode lets the decode produce a real bitmap. The text "null" and the
        // empty string both give null instead of throwing.
        assertNotNull(Utility.base64ToBitmap("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGOQCirDihiGlgQA/QM4gTfwN8QAAAAASUVORK5CYII="));
        assertNull(Utility.base64ToBitmap("null"));
        assertNull(Utility.base64ToBitmap(""));
    }
}
