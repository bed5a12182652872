/*
 * Drives the applet through its real window. Each test starts it with AppletViewer.main and finds
 * the showing frame that holds an Applet1. It then types into the applet's fields and clicks its
 * radio buttons on the event thread, and reads the result line and the normDist fields. Each step
 * drains the event queue so that the applet's handlers have run before anything is asserted. After
 * each test the frame is disposed and no message window may still be showing, so a test that
 * expects a message must read and close it with openMessage.
 */
package taltenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import RVLS.message;
import java.awt.Checkbox;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives Applet1 in the window that AppletViewer opens for it, the way a user does. */
public class Applet1Test {
    private Frame frame;
    private Applet1 applet;

    @Before
    public void start() throws Exception {
        // AppletViewer lives in the unnamed package, which a named package cannot import, so main
        // is found and called by reflection.
        Class.forName("AppletViewer").getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {"taltenor.Applet1"});
        // Frames from earlier tests may still be listed, so only a showing frame whose first
        // component is an Applet1 is taken; if none matches, frame stays null and the next line
        // throws.
        for (Frame each : Frame.getFrames())
            if (each.isShowing() && each.getComponentCount() > 0
                    && each.getComponent(0) instanceof Applet1)
                frame = each;
        applet = (Applet1) frame.getComponent(0);
        flush();
    }

    @After
    public void close() throws Exception {
        frame.dispose();
        assertNull(openMessage());
    }

    /**
     * Each invokeAndWait returns only after the events queued before it have been handled; doing
     * it three times also lets events posted by those handlers run.
     */
    private static void flush() throws Exception {
        for (int i = 0; i < 3; i++)
            EventQueue.invokeAndWait(() -> { });
    }

    private void type(TextField field, String text) throws Exception {
        // The text is set on the event thread and the queue is drained, so whatever the applet
        // does on the change has finished before the next step.
        EventQueue.invokeAndWait(() -> field.setText(text));
        flush();
    }

    private void click(Checkbox radioButton) throws Exception {
        EventQueue.invokeAndWait(() -> {
            // setState sends no ItemEvent, so the event that a user's click would produce is
            // dispatched by hand to reach the applet's listener.
            radioButton.setState(true);
            radioButton.dispatchEvent(new ItemEvent(radioButton, ItemEvent.ITEM_STATE_CHANGED,
                    radioButton.getLabel(), ItemEvent.SELECTED));
        });
        flush();
    }

    private String area() {
        return applet.label5.getText();
    }

    /** The message window that is showing, disposed once its text is read; null when none. */
    private static String openMessage() throws Exception {
        flush();
        for (Window window : Window.getWindows())
            if (window instanceof message && window.isShowing()) {
                // The TextArea is the first component, because message adds it before its button
                // panel.
                String text = ((TextArea) ((message) window).getComponent(0)).getText();
                window.dispose();
                return text;
            }
        return null;
    }

    @Test
    public void startShowsTheAreaAboveOne() {
        // At start the mode is Above with limit 1, so the area is 1 - zprob(1) written to six
        // places.
        assertEquals("Shaded area: 0.158655", area());
        assertTrue(applet.radioButton1.getState());
        assertTrue(applet.normDist1.shade);
        assertEquals(1, applet.normDist1.up, 0);
    }

    @Test
    public void meanAndSdMoveTheCurveAndRecomputeTheArea() throws Exception {
        type(applet.textField1, "10");
        type(applet.textField2, "2");
        type(applet.textField3, "12");
        // Mean 10 and sd 2 put 12 one sd above the mean, so the area equals the starting one.
        assertEquals("Shaded area: 0.158655", area());
        assertEquals(10, applet.normDist1.mean, 0);
        assertEquals(2, applet.normDist1.sd, 0);
        click(applet.radioButton3);
        type(applet.textField5, "8");
        type(applet.textField6, "12");
        assertEquals("Shaded area: 0.682689", area());
        // With sd 4, the band from 8 to 12 spans -0.5 to 0.5 sd, so the area is 2 * Phi(0.5) - 1 =
        // 0.382925.
        type(applet.textField2, "4");
        assertEquals("Shaded area: 0.382925", area());
    }

    @Test
    public void aboveShadesTheUpperTail() throws Exception {
        type(applet.textField3, "1.96");
        assertEquals("Shaded area: 0.024998", area());
        assertFalse(applet.normDist1.shadeBetween);
        assertEquals(1.96, applet.normDist1.up, 0);
    }

    @Test
    public void belowShadesTheLowerTail() throws Exception {
        click(applet.radioButton2);
        type(applet.textField4, "-1");
        assertEquals("Shaded area: 0.158655", area());
        assertEquals(-1, applet.normDist1.low, 0);
        assertFalse(applet.normDist1.shadeBetween);
    }

    @Test
    public void betweenShadesTheMiddleInEitherOrder() throws Exception {
        click(applet.radioButton3);
        assertEquals("Shaded area: 0.682689", area());
        assertTrue(applet.normDist1.shadeBetween);
        type(applet.textField5, "1");
        type(applet.textField6, "-1");
        // The limits typed in reverse order give the same area, and low takes the smaller one.
        assertEquals("Shaded area: 0.682689", area());
        assertEquals(-1, applet.normDist1.low, 0);
    }

    @Test
    public void outsideShadesBothTailsInEitherOrder() throws Exception {
        click(applet.radioButton4);
        type(applet.textField7, "1.96");
        type(applet.textField8, "-1.96");
        // Both tails beyond 1.96 give 2 * 0.024998 = 0.049996.
        assertEquals("Shaded area: 0.049996", area());
        assertFalse(applet.normDist1.shadeBetween);
        assertEquals(-1.96, applet.normDist1.low, 0);
    }

    @Test
    public void switchingModeSelectsItsFieldAndRecomputes() throws Exception {
        click(applet.radioButton2);
        // While Below is chosen, typing in the Above field leaves the area at P(Z <= 1); switching
        // to Above then uses 2, gives 0.022750 and selects that field's text.
        type(applet.textField3, "2");
        assertEquals("Shaded area: 0.841345", area());
        click(applet.radioButton1);
        assertEquals("Shaded area: 0.022750", area());
        assertEquals("2", applet.textField3.getSelectedText());
    }

    @Test
    public void badInputOpensAMessage() throws Exception {
        // Zero and negative sd each open a message and mark the area undefined.
        for (String sd : new String[] {"0", "-2"}) {
            type(applet.textField2, sd);
            assertTrue(openMessage().contains("larger than zero for sd"));
            assertEquals("Shaded area undefined, sd too small.", area());
        }
        type(applet.textField2, "1");
        type(applet.textField1, "abc");
        assertTrue(openMessage().contains("numerical values for the mean"));
        assertEquals("", area());
        type(applet.textField1, "0");
        type(applet.textField3, "x");
        assertTrue(openMessage().contains("after \"Above\""));
        assertEquals("", area());
        assertFalse(applet.normDist1.shade);
        // Partial numbers that a user passes through while typing open no message in either field;
        // halfTyped labels any failure.
        for (String halfTyped : new String[] {"", "-", ".", "0.", "-.", "-0."}) {
            type(applet.textField3, halfTyped);
            assertNull(halfTyped, openMessage());
            type(applet.textField1, halfTyped);
            assertNull(halfTyped, openMessage());
        }
        // Once both inputs are valid again, the shading returns and the area is recomputed.
        type(applet.textField1, "0");
        type(applet.textField3, "-1");
        assertEquals("Shaded area: 0.841345", area());
        assertTrue(applet.normDist1.shade);
    }

    @Test
    public void focusSelectsTheTextAndLosingItClearsTheSelection() throws Exception {
        TextField field = applet.textField6;
        EventQueue.invokeAndWait(() -> field.dispatchEvent(
                new FocusEvent(field, FocusEvent.FOCUS_GAINED)));
        // Gaining focus selects the whole default value "1", and losing focus leaves the selection
        // empty.
        assertEquals("1", field.getSelectedText());
        EventQueue.invokeAndWait(() -> field.dispatchEvent(
                new FocusEvent(field, FocusEvent.FOCUS_LOST)));
        assertEquals("", field.getSelectedText());
    }
}
