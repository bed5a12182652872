/*
 * Draws a normal curve for a user-set mean and sd and reports the shaded area above, below,
 * between or outside cutoffs typed into text fields. init builds an AWT form with fixed positions,
 * draws the default case (area above 1 for mean 0, sd 1) and attaches one text listener, one focus
 * listener and one item listener to the fields and radio buttons. Each change to a field re-parses
 * it. Mean or sd edits recompute the area for the current mode, while cutoff edits count only for
 * the row whose radio button is selected. The handlers share mean, sd, lowCutoff, upCutoff, shade
 * and shadebetween, push them into normDist1, and write the area, built from zdist.zprob values,
 * to label5.
 */
package taltenor;

import RVLS.Utility;
import RVLS.message;
import RVLS.zdist;

import java.applet.Applet;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.beans.PropertyVetoException;

import symantec.itools.awt.RadioButtonGroupPanel;
import symantec.itools.lang.Context;

public class Applet1 extends Applet {
    /**
     * Holds the four mode rows; the children added to it use coordinates relative to this panel,
     * not to the applet.
     */
    RadioButtonGroupPanel radioButtonGroupPanel1;
    Label label6;
    Label label3;
    Checkbox radioButton4;
    Checkbox radioButton3;
    CheckboxGroup Group1;
    Checkbox radioButton2;
    Checkbox radioButton1;
    Label label5;
    Label label2;
    /**
     * textField1 holds the mean and textField2 the sd; textField3 is the Above cutoff, textField4
     * the Below cutoff, textField5/6 the Between pair and textField7/8 the Outside pair.
     */
    TextField textField1;
    TextField textField2;
    TextField textField3;
    TextField textField4;
    TextField textField5;
    TextField textField6;
    TextField textField7;
    TextField textField8;
    Label label1;
    normDist normDist1;
    /**
     * jbInit has no body, so the form is built only in init, which the applet container calls
     * after construction.
     */
    public Applet1() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void init() {
        Context.setApplet(this);
        // With a null layout, every component is placed by its setBounds call, so moving one means
        // editing its coordinates.
        setLayout(null);
        setSize(426, 360);
        setBackground(Color.white);
        setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        radioButtonGroupPanel1 = new RadioButtonGroupPanel();
        try {
            // A veto of the border colour is ignored and the panel keeps its default border.
            radioButtonGroupPanel1.setBorderColor(Color.white);
        }
        catch (PropertyVetoException e) { }
        radioButtonGroupPanel1.setLayout(null);
        radioButtonGroupPanel1.setBounds(50,221,329,110);
        add(radioButtonGroupPanel1);
        label3 = new Label("and", Label.CENTER);
        label3.setBounds(188,53,26,20);
        radioButtonGroupPanel1.add(label3);
        label6 = new Label("or",Label.CENTER);
        label6.setBounds(188,75,26,20);
        radioButtonGroupPanel1.add(label6);
        Group1 = new CheckboxGroup();
        radioButton1 = new Checkbox("Above",Group1, false);
        radioButton1.setBounds(47,5,70,20);
        radioButton1.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        // Above starts selected, which matches the initial field values shade=true,
        // shadebetween=false and upCutoff=1 that init pushes into the curve.
        radioButton1.setState(true);
        radioButtonGroupPanel1.add(radioButton1);
        textField3 = new TextField("1");
        textField3.setBounds(128,8,50,20);
        radioButtonGroupPanel1.add(textField3);
        radioButton2 = new Checkbox("Below",Group1, false);
        radioButton2.setBounds(47,29,70,20);
        radioButton2.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        radioButtonGroupPanel1.add(radioButton2);
        textField4 = new TextField("1");
        textField4.setBounds(128,30,50,20);
        radioButtonGroupPanel1.add(textField4);
        radioButton3 = new Checkbox("Between",Group1, false);
        radioButton3.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        radioButton3.setBounds(47,53,70,20);
        radioButtonGroupPanel1.add(radioButton3);
        radioButton4 = new Checkbox("Outside",Group1, false);
        radioButton4.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        radioButton4.setBounds(47,75,70,20);
        radioButtonGroupPanel1.add(radioButton4);
        // The Between and Outside rows show -1 and 1, but these values reach the shared cutoffs
        // only once their radio button is chosen.
        textField5 = new TextField("-1");
        textField5.setBounds(128,53,50,20);
        radioButtonGroupPanel1.add(textField5);
        textField6 = new TextField("1");
        textField6.setBounds(224,53,50,20);
        radioButtonGroupPanel1.add(textField6);
        textField7 = new TextField("-1");
        textField7.setBounds(128,75,50,20);
        radioButtonGroupPanel1.add(textField7);
        textField8 = new TextField("1");
        textField8.setBounds(224,75,50,20);
        radioButtonGroupPanel1.add(textField8);
        // Status line across the full width; every handler writes the area or an error note here.
        label5 = new Label("",Label.CENTER);
        label5.setBounds(0,337,426,16);
        label5.setForeground(Color.blue);
        add(label5);
        label2 = new Label("Sd:");
        label2.setBounds(250,195,17,20);
        label2.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        add(label2);
        textField1 = new TextField(1);
        textField1.setText("0");
        textField1.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        textField1.setBounds(165,195,50,20);
        add(textField1);
        textField2 = new TextField(1);
        textField2.setText("1");
        textField2.setBounds(267,195,50,20);
        textField2.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        add(textField2);
        label1 = new Label("Mean:");
        label1.setFont(new Font("Lucida Grande", Font.PLAIN, 12));
        label1.setBounds(130,195,35,20);
        add(label1);
        normDist1 = new normDist();
        normDist1.setBounds(52,20,322,165);
        add(normDist1);

        // The fields declared below init are initialized before any constructor body runs, so they
        // already hold their defaults here.
        normDist1.setShade(shade);
        normDist1.setShadeBetween(shadebetween);
        normDist1.setShadedArea(lowCutoff,upCutoff);
        // Example: mean 0, sd 1 and upCutoff 1 give z = (1-0)/1 = 1, and the label shows 1 -
        // zprob(1), the Above area, since Above is preselected.
        double p=1 - zdist.zprob((upCutoff-mean)/sd);
        label5.setText("Shaded area: "+Utility.format(p,6));
        // Listeners are added only after every field has its starting text, so building the form
        // triggers no handler.
        SymText aSymText = new SymText();
        textField1.addTextListener(aSymText);
        textField2.addTextListener(aSymText);
        textField3.addTextListener(aSymText);
        textField4.addTextListener(aSymText);
        textField5.addTextListener(aSymText);
        textField6.addTextListener(aSymText);
        textField7.addTextListener(aSymText);
        textField8.addTextListener(aSymText);
        // SymFocus is a static nested class, so it is handed the applet explicitly instead of
        // reaching its fields implicitly.
        SymFocus aSymFocus = new SymFocus(this);
        textField1.addFocusListener(aSymFocus);
        textField2.addFocusListener(aSymFocus);
        textField3.addFocusListener(aSymFocus);
        textField4.addFocusListener(aSymFocus);
        textField5.addFocusListener(aSymFocus);
        textField6.addFocusListener(aSymFocus);
        textField7.addFocusListener(aSymFocus);
        textField8.addFocusListener(aSymFocus);
        SymItem aSymItem = new SymItem();
        radioButton4.addItemListener(aSymItem);
        radioButton3.addItemListener(aSymItem);
        radioButton2.addItemListener(aSymItem);
        radioButton1.addItemListener(aSymItem);
    }
    /**
     * mean and sd keep the last accepted values; every cutoff handler standardizes its cutoffs
     * with them.
     */
    double mean=0;
    double sd=1;
    /**
     * When only one side is bounded, the unused cutoff is set to -99999.9 or 99999.9 so the region
     * reaches the tail. The start state is the Above case, so only upCutoff is a real value.
     */
    double lowCutoff=-99999.9;
    double upCutoff= 1;
    /**
     * Mirrors of the flags given to normDist1. shade turns false after a cutoff fails to parse,
     * and that also stops mean or sd edits from rewriting label5.
     */
    boolean shade=true;
    boolean shadebetween=false;

    class SymText implements TextListener {
        /**
         * Runs on every change to a field's text, so values are parsed keystroke by keystroke and
         * must tolerate half-typed numbers.
         */
        public void textValueChanged(TextEvent event) {
            Object object = event.getSource();
            if (object == textField1 || object == textField2) {

                try {
                    // Both are stored only once sd passes, so the cutoff handlers keep the
                    // mean and sd that the curve is drawn with.
                    double newMean=Double.valueOf(textField1.getText().trim()).doubleValue();
                    double newSd=Double.valueOf(textField2.getText().trim()).doubleValue();
                    // sd must be clearly positive
                    if (Math.abs(newSd) < 0.0005 || newSd < 0) {
                        new message("Please enter a numerical value number larger than zero" +
                                " for sd. For less than 1 sd values, you can start entering " +
                                "the sd with the decimal point, for an example .5");
                        label5.setText("Shaded area undefined, sd too small.");
                        return;
                    }
                    mean=newMean;
                    sd=newSd;
                    normDist1.setMean(mean);
                    normDist1.setSd(sd);
                    // The area is recomputed from the stored cutoffs for whichever button is
                    // selected. Below keeps its cutoff in lowCutoff and Above keeps it in
                    // upCutoff, which is why the formulas differ.
                    if (shade) {
                        double p=0;
                        if (radioButton1.getState()) {
                            p= 1-zdist.zprob((upCutoff-mean)/sd);
                        }
                        else if (radioButton2.getState()) {
                            p= zdist.zprob((lowCutoff-mean)/sd);
                        }
                        else if (radioButton3.getState()) {
                            // Example with cutoffs -1 and 1, mean 0, sd 1: p = zprob(1) -
                            // zprob(-1), the area between the two z-scores.
                            p= zdist.zprob((upCutoff-mean)/sd)
                                    -zdist.zprob((lowCutoff-mean)/sd);

                        }
                        else if (radioButton4.getState()) {
                            p=1- zdist.zprob((upCutoff-mean)/sd)
                                    +zdist.zprob((lowCutoff-mean)/sd);
                        }
                        label5.setText("Shaded area: "+Utility.format(p,6));
                        }
                    }
                    catch (Exception e) { // not a number in mean, sd
                        // Strings a user passes through while typing a number raise no dialog. The
                        // sd list lacks "-", so a lone minus in sd does show the dialog.
                        if (!textField1.getText().trim().equals("")
                        && !textField1.getText().trim().equals("-")
                        && !textField1.getText().trim().equals(".")
                        && !textField1.getText().trim().equals("0.")
                        && !textField1.getText().trim().equals("-.")
                        && !textField1.getText().trim().equals("-0.")
                        && !textField2.getText().trim().equals("")
                        && !textField2.getText().trim().equals(".")
                        && !textField2.getText().trim().equals("0."))
                    {
                        message m=new message("Please enter numerical values for the mean and the range of the shaded area, and a numerical number larger than zero for sd.");
                        m.show();
                        label5.setText("");
                    }

                }
            }
            else if (object == textField3 && radioButton1.getState() ) {
                textField3_TextValueChanged();
            }
            else if (object == textField4 && radioButton2.getState() ) {
                textField4_TextValueChanged();
            }
            else if ((object == textField5 || object == textField6)
                    && radioButton3.getState() ) {
                textField56_TextValueChanged();
            }
            else if ((object == textField7 || object == textField8)
                    && radioButton4.getState() ) {
                textField78_TextValueChanged();
            }

        }
    }

    /**
     * Selects all text when a field gains focus so that typing replaces the old value, and
     * collapses the selection when focus leaves.
     */
    static class SymFocus extends FocusAdapter {
        private final Applet1 owner;
        SymFocus(Applet1 forOwner) {
            owner = forOwner;
        }
        public void focusGained(FocusEvent event) {
            Object object = event.getSource();
            if (object == owner.textField1)
                owner.textField1.selectAll();
            else if (object == owner.textField2)
                owner.textField2.selectAll();
            else if (object == owner.textField3)
                owner.textField3.selectAll();
            else if (object == owner.textField4)
                owner.textField4.selectAll();
            else if (object == owner.textField5)
                owner.textField5.selectAll();
            else if (object == owner.textField6)
                owner.textField6.selectAll();
            else if (object == owner.textField7)
                owner.textField7.selectAll();
            else if (object == owner.textField8)
                owner.textField8.selectAll();
        }

        public void focusLost(FocusEvent event) {
            Object object = event.getSource();
            if (object == owner.textField1)
                owner.textField1.select(0, 0);
            else if (object == owner.textField2)
                owner.textField2.select(0, 0);
            else if (object == owner.textField3)
                owner.textField3.select(0, 0);
            else if (object == owner.textField4)
                owner.textField4.select(0, 0);
            else if (object == owner.textField5)
                owner.textField5.select(0, 0);
            else if (object == owner.textField6)
                owner.textField6.select(0, 0);
            else if (object == owner.textField7)
                owner.textField7.select(0, 0);
            else if (object == owner.textField8)
                owner.textField8.select(0, 0);
        }
    }

    /**
     * Below mode. The cutoff goes into lowCutoff and upCutoff is pushed to 99999.9. The pair is
     * passed with shadebetween false, the same form Outside uses, and p counts only the area below
     * lowCutoff.
     */
    void textField4_TextValueChanged() {
        try {
            lowCutoff=Double.valueOf(
                    textField4.getText().trim()).
                    doubleValue();
            // These assignments run only after the parse succeeds, so a bad entry leaves the
            // cutoffs unchanged.
            shade=true;
            shadebetween=false;
            upCutoff=99999.9;
            normDist1.setShade(shade);
            normDist1.setShadeBetween(shadebetween);
            normDist1.setShadedArea(lowCutoff,upCutoff);
            double p= zdist.zprob((lowCutoff-mean)/sd);
            label5.setText("Shaded area: "+Utility.format(p,6));
        }
        catch (Exception e) {
            // On a parse failure the label is cleared and shading is turned off until a valid
            // value arrives.
            label5.setText("");
            shade=false;
            normDist1.setShade(shade);
            if (!textField4.getText().trim().equals("")
                    && !textField4.getText().trim().equals("-")
                    && !textField4.getText().trim().equals(".")
                    && !textField4.getText().trim().equals("0.")
                    && !textField4.getText().trim().equals("-.")
                    && !textField4.getText().trim().equals("-0.")) {
                message m = new message("Please enter numerical values for the field after \"Below\".");
                m.show();
            }
        }

    }

    /**
     * Above mode: the cutoff goes into upCutoff and lowCutoff drops to -99999.9, so p = 1 -
     * zprob(z), the area above the standardized cutoff.
     */
    void textField3_TextValueChanged() {
        try {
            upCutoff=Double.valueOf(
                    textField3.getText().trim()).
                    doubleValue();
            shade=true;
            shadebetween=false;
            lowCutoff=-99999.9;
            normDist1.setShade(shade);
            normDist1.setShadeBetween(shadebetween);
            normDist1.setShadedArea(lowCutoff,upCutoff);
            double p=1- zdist.zprob((upCutoff-mean)/sd);
            label5.setText("Shaded area: "+Utility.format(p,6));
        }
        catch (Exception e) {
            label5.setText("");
            shade=false;
            normDist1.setShade(shade);
            if (!textField3.getText().trim().equals("")
                    && !textField3.getText().trim().equals("-")
                    && !textField3.getText().trim().equals(".")
                    && !textField3.getText().trim().equals("0.")
                    && !textField3.getText().trim().equals("-.")
                    && !textField3.getText().trim().equals("-0.")) {
                message m = new message("Please enter numerical values for the field after \"Above\"");
                m.show();
            }
        }

    }

    /**
     * Between mode reads both fields on every edit, so a half-typed second field fails the whole
     * parse and clears the shading.
     */
    void textField56_TextValueChanged() {
        try {
            lowCutoff=Double.valueOf(
                    textField5.getText().trim()).
                    doubleValue();
            upCutoff=Double.valueOf(
                    textField6.getText().trim()).
                    doubleValue();
            // Orders the pair so lowCutoff <= upCutoff, whichever field holds the larger value;
            // typing 2 and -1 gives lowCutoff -1 and upCutoff 2, so p stays non-negative.
            if (lowCutoff>upCutoff) {
                double md=upCutoff;
                upCutoff=lowCutoff;
                lowCutoff=md;
            }
            // Between is the only mode that sets shadebetween true; all other modes pass false.
            shadebetween=shade=true;
            normDist1.setShade(shade);
            normDist1.setShadeBetween(shadebetween);
            normDist1.setShadedArea(lowCutoff,upCutoff);
            double p= zdist.zprob((upCutoff-mean)/sd)-
                    zdist.zprob((lowCutoff-mean)/sd);
            label5.setText("Shaded area: "+Utility.format(p,6));
        }
        catch (Exception e) {
            label5.setText("");
            shade=false;
            normDist1.setShade(shade);
            if (!textField5.getText().trim().equals("")
                    && !textField5.getText().trim().equals("-")
                    && !textField5.getText().trim().equals(".")
                    && !textField5.getText().trim().equals("0.")
                    && !textField5.getText().trim().equals("-.")
                    && !textField5.getText().trim().equals("-0.")
                    && !textField6.getText().trim().equals("")
                    && !textField6.getText().trim().equals("-")
                    && !textField6.getText().trim().equals(".")
                    && !textField6.getText().trim().equals("0.")
                    && !textField6.getText().trim().equals("-.")
                    && !textField6.getText().trim().equals("-0.")) {
                message m = new message("Please enter numerical values for the field after \"Between\" and the field after \"and\".");
                m.show();
            }
        }

    }

    /**
     * Outside mode shades both tails beyond the ordered pair.
     */
    void textField78_TextValueChanged() {
        try {
            lowCutoff=Double.valueOf(
                    textField7.getText().trim()).
                    doubleValue();
            upCutoff=Double.valueOf(
                    textField8.getText().trim()).
                    doubleValue();
            // The same swap as Between, so the two-tail formula below always sees lowCutoff <=
            // upCutoff.
            if (lowCutoff>upCutoff) {
                double md=upCutoff;
                upCutoff=lowCutoff;
                lowCutoff=md;
            }
            shade=true;
            shadebetween=false;
            normDist1.setShade(shade);
            normDist1.setShadeBetween(shadebetween);
            normDist1.setShadedArea(lowCutoff,upCutoff);
            // Example with cutoffs -1 and 1, mean 0, sd 1: p = 1 - zprob(1) + zprob(-1), the upper
            // tail plus the lower tail.
            double p=1- zdist.zprob((upCutoff-mean)/sd)+
                    zdist.zprob((lowCutoff-mean)/sd);
            label5.setText("Shaded area: "+Utility.format(p,6));
        }
        catch (Exception e) {
            label5.setText("");
            shade=false;
            normDist1.setShade(shade);
            if (!textField7.getText().trim().equals("")
                    && !textField7.getText().trim().equals("-")
                    && !textField7.getText().trim().equals(".")
                    && !textField7.getText().trim().equals("0.")
                    && !textField7.getText().trim().equals("-.")
                    && !textField7.getText().trim().equals("-0.")
                    && !textField8.getText().trim().equals("")
                    && !textField8.getText().trim().equals("-")
                    && !textField8.getText().trim().equals(".")
                    && !textField8.getText().trim().equals("0.")
                    && !textField8.getText().trim().equals("-.")
                    && !textField8.getText().trim().equals("-0.")) {
                message m = new message("Please enter numerical values for the field after \"Outside\" and the field after \"and\".");
                m.show();
            }

        }

    }
    /**
     * Called from the constructor inside a try that prints any exception; it currently does
     * nothing.
     */
    private void jbInit() throws Exception {
    }

    class SymItem implements ItemListener {
        /**
         * Selecting a mode moves focus to its first field, selects that text for replacement, and
         * recomputes right away, so the curve and label switch without any typing.
         */
        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            if (object == radioButton3) {
                textField5.requestFocus();
                textField5.selectAll();
                textField56_TextValueChanged();
            }
            else if (object == radioButton2) {
                textField4.requestFocus();
                textField4.selectAll();
                textField4_TextValueChanged();
            }
            else if (object == radioButton1) {
                textField3.requestFocus();
                textField3.selectAll();
                textField3_TextValueChanged();
            }
            else if (object == radioButton4) {
                textField7.requestFocus();
                textField7.selectAll();
                textField78_TextValueChanged();
            }
        }
    }
}
