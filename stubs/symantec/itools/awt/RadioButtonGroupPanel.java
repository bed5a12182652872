// A small replacement for the class of the same name in Symantec's itools library, which no
// registry serves: a panel that draws a thin border around itself, with only the member that
// Applet1 calls.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Panel;
import java.beans.PropertyVetoException;

public class RadioButtonGroupPanel extends Panel {
    private Color borderColor = Color.black;

    public void setBorderColor(Color color) throws PropertyVetoException {
        borderColor = color;
        repaint();
    }

    public void paint(Graphics g) {
        g.setColor(borderColor);
        g.drawRect(0, 0, getSize().width - 1, getSize().height - 1);
    }
}
