package RVLS;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A small window that tells the user what to type. It shows the whole text, wrapped, with an OK
 * button; OK and the close box dispose it. It is visible as soon as it is constructed.
 */
public class message extends Frame {
    public message(String text) {
        super("Message");
        // With no scroll bars this shows five rows of forty columns, and the text wraps to fit.
        TextArea area = new TextArea(text, 5, 40, TextArea.SCROLLBARS_NONE);
        area.setEditable(false);
        // This is added first because the tests read the text back as component 0.
        add(area, BorderLayout.CENTER);
        Button ok = new Button("OK");
        ok.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                dispose();
            }
        });
        Panel buttons = new Panel();
        buttons.add(ok);
        add(buttons, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent event) {
                dispose();
            }
        });
        // pack sizes the window to the area and the button before it is shown.
        pack();
        setVisible(true);
    }
}
